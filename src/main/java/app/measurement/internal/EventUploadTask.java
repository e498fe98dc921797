/*
 * A runnable that hands one event to the measurement service connection and then triggers an
 * upload. It looks the connection up when it runs, not when it is built. With no connection, it
 * logs a discard message and returns without sending. Otherwise the event metadata must be
 * non-null, and the event parcel is either sent or replaced by null depending on the includeParams
 * flag.
 */
package app.measurement.internal;

import app.service.util.Preconditions;

public final class EventUploadTask implements Runnable {
    public final AppMetadata event;
    public final String eventName;

    public final AppMeasurementClient uploader;
    public final EventParcel eventData;
    public final boolean includeParams;

    public EventUploadTask(AppMeasurementClient uploader, boolean includeParams, AppMetadata event,
                           boolean skipEventData, EventParcel eventData, String eventName) {
        this.uploader = uploader;
        this.event = event;
        this.includeParams = skipEventData;
        this.eventData = eventData;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        ConnectionData connectionData = AppMeasurementClient.getService(this.uploader);
        if (connectionData == null) {
            DebugLogger.logMessage(uploader.context, "Discarding data. Failed to send event to service");
            return;
        }
        Preconditions.checkNotNull(this.event);
        // When includeParams is true, the event parcel is withheld and null is passed in its
        // place. The metadata is always passed.
        this.uploader.sendQueuedEvents(connectionData, this.includeParams ? null : this.eventData, this.event);
        AppMeasurementClient.triggerUpload(this.uploader);
    }
}
