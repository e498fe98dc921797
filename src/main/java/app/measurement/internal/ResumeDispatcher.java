package app.measurement.internal;

/**
 * Keeps the engagement of the activity in front: when it resumed (elapsed realtime; 0 while none is
 * in front), from which the session's duration is read.
 */
public final class ResumeDispatcher {
    public final MeasurementActivityTracker owner;
    private long resumeRealtime;

    public ResumeDispatcher(MeasurementActivityTracker owner) {
        this.owner = owner;
    }

    /** Starts the engagement at the given time, unless one runs and restart is false. */
    public final synchronized void dispatch(long realtime, boolean restart) {
        if (restart || resumeRealtime == 0L) {
            resumeRealtime = realtime;
        }
    }

    /** Ends the engagement (the activity went to the background). */
    public final synchronized void end() {
        resumeRealtime = 0L;
    }

    /** Milliseconds since the engagement started; 0 while none runs. */
    public final synchronized long getDuration(long nowRealtime) {
        return resumeRealtime == 0L ? 0L : nowRealtime - resumeRealtime;
    }
}
