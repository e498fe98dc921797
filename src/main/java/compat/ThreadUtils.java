package compat;

import android.os.Looper;

/** Thread checks. */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Whether the calling thread is the main (UI) thread. */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
