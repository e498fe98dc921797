package app.measurement.internal;

/**
 * Runs on the worker once the inactivity timeout after a pause has passed: the engagement ends and
 * the session is flagged as running on in the background until the next resume.
 */
public final class TimeoutTask implements Runnable {
    public final TimeoutRunnable runnable;

    public TimeoutTask(TimeoutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        MeasurementActivityTracker tracker = runnable.owner.owner;
        tracker.resumeDispatcher.end();
        tracker.provider.getStateStore().sessionFlag.setValue(true);
    }
}
