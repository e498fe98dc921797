/*
 * Runnable that clears the client's service reference by passing null to clearService, then calls
 * flushQueue on the same client.
 */
package app.measurement.internal;

public final class ServiceCleanupTask implements Runnable {
    public final ServiceManager serviceManager;

    public ServiceCleanupTask(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public final void run() {
        AppMeasurementClient.clearService(this.serviceManager.client, null);
        AppMeasurementClient.flushQueue(this.serviceManager.client);
    }

}
