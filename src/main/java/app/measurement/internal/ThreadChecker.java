/*
 * Reports whether the calling thread runs the main Looper; the constructor keeps nothing from its
 * context.
 */
package app.measurement.internal;

import android.content.Context;
import android.os.Looper;

public final class ThreadChecker {

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public ThreadChecker(Context context) {
    }

}
