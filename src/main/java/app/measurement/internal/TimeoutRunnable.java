/*
 * InactivityTimer posts this on the main-looper handler two seconds after a pause; when run, it
 * posts a TimeoutTask wrapping itself through the settings object.
 */
package app.measurement.internal;

public final class TimeoutRunnable implements Runnable {

    public final long timeout;

    public final InactivityTimer owner;

    /**
     * Elapsed realtime read when the timer scheduled this task.
     */
    public final long creationRealtime;

    public TimeoutRunnable(InactivityTimer owner, long creationRealtime, long timeout) {
        this.owner = owner;
        this.creationRealtime = creationRealtime;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        owner.owner.provider.getSettings().post(new TimeoutTask(this));
    }
}
