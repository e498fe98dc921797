/*
 * Fetches conditional user properties through one of two service calls, chosen by whether appId is
 * empty, and gives an empty list as its empty value. GetFilteredConditionalUserPropertiesTask
 * reuses this fetch and trims its result.
 */
package app.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Fetches conditional user properties, of the calling app or of the given one, by origin and name. */
public class GetConditionalUserPropertiesTask extends ReferenceServiceTask {
    public final String appId;
    public final String origin;
    public final String name;

    public GetConditionalUserPropertiesTask(AppMeasurementClient client, AtomicReference reference, String appId, String origin,
            String name, AppMetadata metadata) {
        super(client, reference, metadata, "Failed to get conditional properties");
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    protected Object fetch(ConnectionData service) throws RemoteException {
        // TextUtils.isEmpty treats null and "" alike, and either one means the calling app, which
        // the metadata identifies. For example, a null appId goes to getConditionalUserProperties,
        // while "com.example" goes to getAppConditionalUserProperties, which takes no metadata.
        if (TextUtils.isEmpty(appId)) {
            return service.getConditionalUserProperties(origin, name, metadata);
        }
        return service.getAppConditionalUserProperties(appId, origin, name);
    }

    @Override
    protected final Object emptyValue() {
        return Collections.emptyList();
    }
}
