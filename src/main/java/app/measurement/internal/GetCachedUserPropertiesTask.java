/*
 * Asks the connected service for the user properties it holds for this app, passing the base
 * task's metadata and the includeInternal flag chosen at construction. fetch makes the call, and
 * emptyValue supplies an empty list.
 */
package app.measurement.internal;

import android.os.RemoteException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Fetches the user properties the service holds for the app, internal ones too when asked. */
public final class GetCachedUserPropertiesTask extends ReferenceServiceTask {
    public final boolean includeInternal;

    public GetCachedUserPropertiesTask(AppMeasurementClient client, AtomicReference reference, AppMetadata metadata, boolean includeInternal) {
        super(client, reference, metadata, "Failed to get all user properties");
        this.includeInternal = includeInternal;
    }

    @Override
    protected final Object fetch(ConnectionData service) throws RemoteException {
        return service.getCachedUserProperties(metadata, includeInternal);
    }

    @Override
    protected final Object emptyValue() {
        // The shared immutable empty list, so this empty value is never null.
        return Collections.emptyList();
    }
}
