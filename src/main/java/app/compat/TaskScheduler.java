package app.compat;

/** A clock: wall time and time since boot, in milliseconds. */
public interface TaskScheduler {

    long currentTimeMillis();

    long elapsedRealtime();

    /** Wall time, under the other names its callers use. */
    default long currentTime() {
        return currentTimeMillis();
    }

    default long now() {
        return currentTimeMillis();
    }

    default long getTime() {
        return currentTimeMillis();
    }

    /** Throws when called on the main thread: timed work runs on a worker. */
    default void assertWorkerThread() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
