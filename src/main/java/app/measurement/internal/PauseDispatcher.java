package app.measurement.internal;

/**
 * Handles pauses while initialization is deferred, and resumes while it is deferred or a session is
 * flagged: a pause schedules the move to the background after the session timeout, a resume cancels
 * it and moves the session to the foreground. Keeps the last state dispatched and its time.
 */
public final class PauseDispatcher {
    public final MeasurementActivityTracker owner;
    public final DelayedStartTask startTask;
    private boolean foreground;
    private long lastDispatchTime;

    public PauseDispatcher(MeasurementActivityTracker owner) {
        this.owner = owner;
        this.startTask = new DelayedStartTask(this, owner.provider);
    }

    public final void pause(long time) {
        owner.checkMainThread();
        startTask.schedule(MeasurementConfig.getSessionTimeoutMillis());
    }

    public final void resume(long time) {
        owner.checkMainThread();
        startTask.cancel();
        dispatch(true, false, time);
    }

    /** Records the session's state at the given time when it changed, or always when forced. */
    public final synchronized void dispatch(boolean foreground, boolean force, long time) {
        if (force || foreground != this.foreground) {
            this.foreground = foreground;
            this.lastDispatchTime = time;
            owner.provider.getConfig().getLogger().log("Session state, foreground, time", foreground, time);
        }
    }
}
