package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import app.flags.BundleReceiver;

/** Has the service bundle an event for an app and hands the bytes to a receiver, under "r". */
public final class BundleTask extends ReceiverServiceTask {
    public final EventParcel event;
    public final String appId;

    public BundleTask(AppMeasurementClient client, EventParcel event, String appId, BundleReceiver receiver) {
        super(client, null, receiver, "Failed to send event to the service to bundle");
        this.event = event;
        this.appId = appId;
    }

    @Override
    protected final Bundle fetch(ConnectionData service) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", service.bundleEvent(event, appId));
        return bundle;
    }
}
