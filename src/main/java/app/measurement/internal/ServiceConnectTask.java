/*
 * Runnable that applies a new connection while holding the ServiceManager's lock. It always clears
 * the connecting flag. Only when the client has no connected service does it log and pass the
 * connection data to setService.
 */
package app.measurement.internal;

public final class ServiceConnectTask implements Runnable {
    public final ServiceManager serviceManager;
    public final ConnectionData connectionData;

    public ServiceConnectTask(ServiceManager serviceManager, ConnectionData connectionData) {
        this.serviceManager = serviceManager;
        this.connectionData = connectionData;
    }

    @Override
    public final void run() {
        synchronized (this.serviceManager) {
            ServiceManager.setConnecting(this.serviceManager, false);
            // An already connected client keeps its service, and this connection data is then not
            // used.
            if (!this.serviceManager.client.isServiceConnected()) {
                this.serviceManager.client.delegate.getLogger().getVerboseLog().log("Connected to remote service");
                this.serviceManager.client.setService(this.connectionData);
            }
        }
    }

}
