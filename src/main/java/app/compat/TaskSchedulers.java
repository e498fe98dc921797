package app.compat;

import android.os.SystemClock;

/** Makes the clock the ads runtime uses: the system's wall time and time since boot. */
public final class TaskSchedulers {
    private TaskSchedulers() {
    }

    public static TaskScheduler createTaskScheduler() {
        return new TaskScheduler() {
            @Override
            public long currentTimeMillis() {
                return System.currentTimeMillis();
            }

            @Override
            public long elapsedRealtime() {
                return SystemClock.elapsedRealtime();
            }
        };
    }
}
