package app.measurement.internal;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/** Fetches the app instance id from the service; null when it can't be had. */
public final class GetAppInstanceIdTask extends ReferenceServiceTask {
    public GetAppInstanceIdTask(AppMeasurementClient client, AtomicReference reference, AppMetadata metadata) {
        super(client, reference, metadata, "Failed to get app instance id");
    }

    @Override
    protected final Object fetch(ConnectionData service) throws RemoteException {
        return service.getAppInstanceId(metadata);
    }

    @Override
    protected final Object emptyValue() {
        return null;
    }
}
