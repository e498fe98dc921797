package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import app.flags.BundleReceiver;

import java.util.List;

/**
 * Base of the client's tasks that fetch a bundle from the connected service for a receiver. With
 * no service, or on a remote failure, the receiver gets an empty bundle; it gets one in every case.
 */
public abstract class ReceiverServiceTask implements Runnable {
    public final AppMeasurementClient client;
    public final AppMetadata metadata;
    public final BundleReceiver receiver;
    private final String failure;

    protected ReceiverServiceTask(AppMeasurementClient client, AppMetadata metadata, BundleReceiver receiver, String failure) {
        this.client = client;
        this.metadata = metadata;
        this.receiver = receiver;
        this.failure = failure;
    }

    protected abstract Bundle fetch(ConnectionData service) throws RemoteException;

    @Override
    public final void run() {
        Bundle result = new Bundle();
        try {
            ConnectionData service = AppMeasurementClient.getService(client);
            if (service == null) {
                client.holder.getLogger().error().log(failure + "; not connected to service");
                return;
            }
            result = fetch(service);
            AppMeasurementClient.triggerUpload(client);
        } catch (RemoteException e) {
            client.holder.getLogger().error().log(failure + "; remote exception", e);
        } finally {
            client.holder.getUtils().sendBundle(receiver, result);
        }
    }

    /** The user properties as a bundle: each property's value under its name. */
    public static Bundle toBundle(List properties) {
        Bundle bundle = new Bundle();
        if (properties == null) {
            return bundle;
        }
        for (Object item : properties) {
            UserAttributeParcel property = (UserAttributeParcel) item;
            Object value = property.getValue();
            if (value instanceof String) {
                bundle.putString(property.name, (String) value);
            } else if (value instanceof Long) {
                bundle.putLong(property.name, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(property.name, (Double) value);
            }
        }
        return bundle;
    }
}
