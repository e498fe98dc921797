package app.measurement.internal;

import app.service.util.Preconditions;

/**
 * Sends a user property to the service through the client's batched send. When it was written to
 * the local buffer, only the buffer is sent (the property goes with it); with no service it is
 * logged and dropped.
 */
public final class SetUserPropertyTask implements Runnable {
    public final EventUploader client;
    public final AppMetadata metadata;
    public final boolean buffered;
    public final UserAttributeParcel property;

    public SetUserPropertyTask(EventUploader client, AppMetadata metadata, boolean buffered, UserAttributeParcel property) {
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
        client.sendQueuedEvents(service, buffered ? null : property, metadata);
        AppMeasurementClient.triggerUpload(client);
    }
}
