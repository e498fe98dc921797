package app.measurement.internal;

import android.os.Bundle;

import app.flags.BundleReceiver;

/** Hands the receiver the most user properties an app may set, under "r". */
public final class GetMaxUserPropertiesTask extends ReceiverServiceTask {
    public GetMaxUserPropertiesTask(AppMeasurementClient client, AppMetadata metadata, BundleReceiver receiver) {
        super(client, metadata, receiver, "Failed to get max user properties");
    }

    @Override
    protected final Bundle fetch(ConnectionData service) {
        Bundle bundle = new Bundle();
        bundle.putInt("r", ((Number) FlagDefinitions.MAX_USER_PROPERTY_COUNT.get(null)).intValue());
        return bundle;
    }
}
