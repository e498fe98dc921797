package app.measurement.internal;

import android.os.RemoteException;

import app.service.util.Preconditions;

/**
 * Base of the client's tasks that hand the app's metadata to the connected service in one call:
 * with no service the call is logged and dropped; a remote failure is logged; after a call that
 * reached the service the client is told.
 */
public abstract class MetadataServiceTask implements Runnable {
    public final AppMeasurementClient client;
    public final AppMetadata metadata;
    private final String failure;

    protected MetadataServiceTask(AppMeasurementClient client, AppMetadata metadata, String failure) {
        this.client = client;
        this.metadata = metadata;
        this.failure = failure;
    }

    protected abstract void call(ConnectionData service, AppMetadata metadata) throws RemoteException;

    @Override
    public final void run() {
        ConnectionData service = AppMeasurementClient.getService(client);
        if (service == null) {
            client.holder.getLogger().error().log(failure + "; not connected to service");
            return;
        }
        try {
            Preconditions.checkNotNull(metadata);
            call(service, metadata);
            AppMeasurementClient.triggerUpload(client);
        } catch (RemoteException e) {
            client.holder.getLogger().error().log(failure, e);
        }
    }
}
