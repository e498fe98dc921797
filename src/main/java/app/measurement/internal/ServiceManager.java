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
}
