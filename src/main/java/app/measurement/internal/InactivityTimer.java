package app.measurement.internal;

import app.annotation.EventCallbackAnnotation;

/**
 * {@link MeasurementActivityTracker} component responsible for tracking user inactivity.
 */
public final class InactivityTimer {
    public final MeasurementActivityTracker owner;
    /** Last scheduled task. */
    public TimeoutRunnable pendingTask;

    public InactivityTimer(MeasurementActivityTracker owner) {
        this.owner = owner;
    }

    /**
     * Schedules a new task to run after two seconds.
     * @param timeout Time at which the activity was paused.
     */
    @EventCallbackAnnotation
    public final void schedule(long timeout) {
        // The pause time is kept as the timeout. The creation time is an elapsed-realtime reading
        // taken now.
        pendingTask = new TimeoutRunnable(
                this,
                owner.provider.getScheduler().elapsedRealtime(),
                timeout
        );
        // The handler must already exist; onActivityPaused calls createHandler before scheduling.
        MeasurementActivityTracker.getHandler(owner).postDelayed(pendingTask, 2000L);
    }

    @EventCallbackAnnotation
    public final void cancel() {
        owner.checkMainThread();
        if (pendingTask != null) {
            MeasurementActivityTracker.getHandler(owner).removeCallbacks(pendingTask);
        }
        // The session flag is cleared even when no task was pending.
        owner.provider.getStateStore().sessionFlag.setValue(false);
    }
}
