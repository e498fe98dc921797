package app.compat;

import android.os.SystemClock;

/** Hands out the device's clock. */
public final class ClockFactory implements TaskScheduler {
    private static final ClockFactory INSTANCE = new ClockFactory();

    private ClockFactory() {}

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
