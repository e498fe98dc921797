/*
 * A MetadataServiceTask whose only service call is resetAnalyticsData with the app's metadata; the
 * constructor passes the base class the message for a failed reset.
 */
package app.measurement.internal;

import android.os.RemoteException;

/** Asks the service to reset the app's analytics data. */
public final class ResetAnalyticsTask extends MetadataServiceTask {
    public ResetAnalyticsTask(AppMeasurementClient client, AppMetadata metadata) {
        super(client, metadata, "Failed to reset data on the service");
    }

    @Override
    protected final void call(ConnectionData service, AppMetadata metadata) throws RemoteException {
        service.resetAnalyticsData(metadata);
    }
}
