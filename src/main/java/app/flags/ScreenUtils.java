/*
 * Handler subclass bound either to the current thread's looper or to a given one.
 */
package app.flags;

import android.os.Handler;
import android.os.Looper;

public final class ScreenUtils extends Handler {
    public ScreenUtils() {
    }

    public ScreenUtils(Looper looper) {
        super(looper);
    }
}
