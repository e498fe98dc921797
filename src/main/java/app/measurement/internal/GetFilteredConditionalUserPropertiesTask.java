/*
 * Wraps the parent's fetch, so the list comes from the same service call. When activeOnly is set,
 * only the entries whose active field is true are kept, in their original order.
 */
package app.measurement.internal;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Fetches conditional user properties by origin and name; only the active ones when asked. */
public final class GetFilteredConditionalUserPropertiesTask extends GetConditionalUserPropertiesTask {
    public final boolean activeOnly;

    public GetFilteredConditionalUserPropertiesTask(AppMeasurementClient client, AtomicReference reference, String appId,
            String origin, String name, AppMetadata metadata, boolean activeOnly) {
        super(client, reference, appId, origin, name, metadata);
        this.activeOnly = activeOnly;
    }

    @Override
    protected final Object fetch(ConnectionData service) throws RemoteException {
        List properties = (List) super.fetch(service);
        // A null list, or activeOnly set to false, passes through untouched, so the filter never
        // turns null into an empty list. For example, three properties with two active yield a new
        // list of two.
        if (!activeOnly || properties == null) {
            return properties;
        }
        List active = new ArrayList();
        for (Object property : properties) {
            // Each element is cast to ConditionalUserProperty before its active flag is read.
            if (((ConditionalUserProperty) property).active) {
                active.add(property);
            }
        }
        return active;
    }
}
