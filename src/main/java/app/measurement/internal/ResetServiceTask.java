package app.measurement.internal;

import android.os.RemoteException;

/** Asks the service to reset its state for the app. */
public final class ResetServiceTask extends MetadataServiceTask {
    public ResetServiceTask(AppMeasurementClient client, AppMetadata metadata) {
        super(client, metadata, "Failed to reset the service");
    }

    @Override
    protected final void call(ConnectionData service, AppMetadata metadata) throws RemoteException {
        service.resetService(metadata);
    }
}
