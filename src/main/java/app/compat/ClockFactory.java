/*
 * Shares one stateless clock: wall time from System.currentTimeMillis and time since boot, deep
 * sleep included, from SystemClock.elapsedRealtime.
 */
package app.compat;

import android.os.SystemClock;

/** Hands out the device's clock. */
public final class ClockFactory {

    /**
     * Built once at class load, so every caller gets the same instance.
     */
    private static final TaskScheduler DEVICE_CLOCK = new TaskScheduler() {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    };

    private ClockFactory() {
    }

    /** The device's clock. */
    public static TaskScheduler getInstance() {
        return DEVICE_CLOCK;
    }
}
