/*
 * Delayed task that resets the controller's batch and, if the service is still connected, logs the
 * inactivity and unbinds from it.
 */
package app.measurement.internal;

public final class InactivityTask extends DelayedTask {
    public final AppMeasurementClient controller;

    public InactivityTask(AppMeasurementClient controller, ComponentProvider provider) {
        super(provider);
        this.controller = controller;
    }

    @Override
    public final void run() {
        AppMeasurementClient controller = this.controller;
        // The batch reset runs whether or not a connection exists.
        controller.resetBatch();
        if (controller.isServiceConnected()) {
            controller.service.getLogger().getInfoLogger().log("Inactivity, disconnecting from the service");
            controller.unbindService();
        }
    }
}
