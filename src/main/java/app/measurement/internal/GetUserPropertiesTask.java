/*
 * Calls the service's getUserProperties with origin, name, the internal flag and the metadata,
 * then turns the returned list into a bundle for the receiver. Subclasses change only
 * includeInternal, as GetFilteredUserPropertiesTask does.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import app.flags.BundleReceiver;

/** Fetches the app's user properties by origin and name, as a bundle, for a receiver. */
public class GetUserPropertiesTask extends ReceiverServiceTask {
    public final String origin;
    public final String name;

    public GetUserPropertiesTask(AppMeasurementClient client, String origin, String name, AppMetadata metadata, BundleReceiver receiver) {
        super(client, metadata, receiver, "Failed to get user properties");
        this.origin = origin;
        this.name = name;
    }

    /**
     * This hook is read on every fetch, and returning false keeps internal properties out.
     */
    protected boolean includeInternal() {
        return false;
    }

    @Override
    protected final Bundle fetch(ConnectionData service) throws RemoteException {
        return toBundle(service.getUserProperties(origin, name, includeInternal(), metadata));
    }
}
