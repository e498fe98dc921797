package app.measurement.internal;

import app.flags.BundleReceiver;

/** Fetches the app's user properties by origin and name, internal ones too when asked. */
public final class GetFilteredUserPropertiesTask extends GetUserPropertiesTask {
    public final boolean internal;

    public GetFilteredUserPropertiesTask(AppMeasurementClient client, String origin, String name, AppMetadata metadata,
            boolean internal, BundleReceiver receiver) {
        super(client, origin, name, metadata, receiver);
        this.internal = internal;
    }

    @Override
    protected final boolean includeInternal() {
        return internal;
    }
}
