package app.measurement.internal;

import app.compat.TaskScheduler;
import app.service.util.Preconditions;

/**
 * Stopwatch for measuring elapsed time.
 */
public final class ElapsedTimer {

    public final TaskScheduler clock;
    public long startTime;

    public ElapsedTimer(TaskScheduler clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    /**
     * Starts or restarts the timer.
     */
    public final void start() {
        // Uses wall-clock time, so a change to the device clock shifts when the timer expires.
        this.startTime = clock.currentTimeMillis();
    }

    /**
     * Checks whether one hour has elapsed since the timer was started. Always returns
     * <code>true</code> if the timer has not been started.
     *
     * @param millis Not used; the threshold is fixed at one hour.
     * @return <code>true</code> if the timer is not started or at least one hour has elapsed,
     * <code>false</code> otherwise.
     */
    public final boolean hasExpired(long millis) {
        // A startTime of 0 means not started, so after clear() this returns true. For example, a
        // timer started at 1,000 ms expires at 3,601,000 ms.
        return startTime != 0 ? clock.currentTimeMillis() - startTime >= 3600000L : true;
    }

    /**
     * Clears start offset.
     */
    public final void clear() {
        startTime = 0;
    }
}
