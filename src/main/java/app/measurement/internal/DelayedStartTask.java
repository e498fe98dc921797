/*
 * Delayed task that, on the main thread, has the pause dispatcher dispatch with both flags false
 * at the current time, then saves a time as the last upload time.
 */
package app.measurement.internal;

import app.annotation.EventCallbackAnnotation;

public final class DelayedStartTask extends DelayedTask {

    public final PauseDispatcher owner;

    public DelayedStartTask(PauseDispatcher owner, ComponentProvider provider) {
        super(provider);
        this.owner = owner;
    }

    @EventCallbackAnnotation
    @Override
    public final void run() {
        owner.owner.checkMainThread();
        owner.dispatch(false, false,
                owner.owner.provider.getScheduler().currentTimeMillis());
        // The clock is read again here rather than reusing the time passed to dispatch.
        owner.owner.provider.getPreferences().lastUploadTime.setValue(
                owner.owner.provider.getScheduler().currentTimeMillis());
    }
}
