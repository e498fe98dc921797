package app.measurement.internal;

/** Tracks the client's connection attempt to the measurement service. */
public final class ServiceManager {
    public final AppMeasurementClient client;
    private volatile boolean connecting;

    public ServiceManager(AppMeasurementClient client) {
        this.client = client;
    }

    public static void setConnecting(ServiceManager manager, boolean connecting) {
        manager.connecting = connecting;
    }

    public final boolean isConnecting() {
        return connecting;
    }

    /** Ends a pending connection attempt. */
    public final void disconnect() {
        connecting = false;
    }

    /**
     * Would bind the app's own measurement service. That service is not in this build (no
     * manifest entry, nothing uploads), so nothing is bound and the queued work stays queued.
     */
    public final void bindLocal(android.content.Intent intent) {
        connecting = false;
        client.holder.getLogger().info().log("Local measurement service not in this build; not bound", intent.getComponent());
    }

    /**
     * Would bind the measurement service of Play services. It is not rebuilt here: nothing is
     * bound and no data leaves the app.
     */
    public final void bindRemote() {
        connecting = false;
        client.holder.getLogger().info().log("Remote measurement service not used; not bound");
    }
}
