package app.measurement.internal;

import android.os.RemoteException;

/** Hands the service the app's measurement-enabled state, carried in its metadata. */
public final class MeasurementEnabledTask extends MetadataServiceTask {
    public MeasurementEnabledTask(AppMeasurementClient client, AppMetadata metadata) {
        super(client, metadata, "Failed to send measurement enabled state to the service");
    }

    @Override
    protected final void call(ConnectionData service, AppMetadata metadata) throws RemoteException {
        service.updateMeasurementEnabled(metadata);
    }
}
