/*
 * Delayed task whose only action is logging that tasks have been queued for a long time.
 */
package app.measurement.internal;

public final class QueueDelayTask extends DelayedTask {
    public final AppMeasurementClient controller;

    public QueueDelayTask(AppMeasurementClient controller, ComponentProvider provider) {
        super(provider);
        this.controller = controller;
    }

    @Override
    public final void run() {
        VerboseLogger.logEvent(this.controller.service, "Tasks have been queued for a long time");
    }
}
