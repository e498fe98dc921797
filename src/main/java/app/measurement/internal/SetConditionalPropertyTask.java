package app.measurement.internal;

import android.os.RemoteException;

import app.service.util.Preconditions;

/**
 * Sends a conditional user property to the service. When it was written to the local buffer, only
 * the buffer is sent (the property goes with it); with no service it is logged and dropped.
 */
public final class SetConditionalPropertyTask implements Runnable {
    public final EventUploader client;
    public final boolean includeBuffer;
    public final AppMetadata metadata;
    public final boolean buffered;
    public final ConditionalUserProperty copy;
    public final ConditionalUserProperty original;

    public SetConditionalPropertyTask(EventUploader client, boolean includeBuffer, AppMetadata metadata, boolean buffered,
            ConditionalUserProperty copy, ConditionalUserProperty original) {
        this.client = client;
        this.includeBuffer = includeBuffer;
        this.metadata = metadata;
        this.buffered = buffered;
        this.copy = copy;
        this.original = original;
    }

    @Override
    public final void run() {
        ConnectionData service = AppMeasurementClient.getService(client);
        if (service == null) {
            DebugLogger.logMessage(client.holder, "Discarding data. Failed to send conditional user property to service");
            return;
        }
        Preconditions.checkNotNull(metadata);
        if (includeBuffer) {
            client.sendQueuedEvents(service, buffered ? null : copy, metadata);
        } else if (!buffered) {
            try {
                service.sendConditionalProperty(copy, metadata);
            } catch (RemoteException e) {
                client.holder.getLogger().error().log("Failed to send conditional user property to the service", e);
            }
        }
        AppMeasurementClient.triggerUpload(client);
    }
}
