/*
 * A MetadataServiceTask whose only service call is refreshSession with the app's metadata; the
 * constructor passes the base class the message for a failed refresh.
 */
package app.measurement.internal;

import android.os.RemoteException;

/** Asks the service to refresh the app's session. */
public final class RefreshSessionTask extends MetadataServiceTask {
    public RefreshSessionTask(AppMeasurementClient client, AppMetadata metadata) {
        super(client, metadata, "Failed to refresh the session on the service");
    }

    @Override
    protected final void call(ConnectionData service, AppMetadata metadata) throws RemoteException {
        service.refreshSession(metadata);
    }
}
