package app.measurement.internal;

import android.os.RemoteException;

import app.service.util.Preconditions;

/**
 * Sends a user property to the service. When it was written to the local buffer, only the buffer
 * is sent (the property goes with it); with no service it is logged and dropped.
 */
public final class SetUserPropertyTask implements Runnable {
    public final AppMeasurementClient client;
    public final AppMetadata metadata;
    public final boolean buffered;
    public final UserAttributeParcel property;

    public SetUserPropertyTask(AppMeasurementClient client, AppMetadata metadata, boolean buffered, UserAttributeParcel property) {
        this.client = client;
        this.metadata = metadata;
        this.buffered = buffered;
        this.property = property;
    }

    @Override
    public final void run() {
        ConnectionData service = AppMeasurementClient.getService(client);
        if (service == null) {
            DebugLogger.logMessage(client.holder, "Discarding data. Failed to set user property");
            return;
        }
        Preconditions.checkNotNull(metadata);
        if (client instanceof EventUploader) {
            ((EventUploader) client).sendQueuedEvents(service, buffered ? null : property, metadata);
        } else if (!buffered) {
            try {
                service.sendUserProperty(property, metadata);
            } catch (RemoteException e) {
                client.holder.getLogger().error().log("Failed to send user property to the service", e);
            }
        }
        AppMeasurementClient.triggerUpload(client);
    }
}
