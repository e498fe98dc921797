/*
 * Connects to the remote measurement service through BaseServiceClient, giving it the descriptor,
 * start action and version that identify the service, and turns the binder it returns into a
 * ConnectionData handle.
 */
package app.measurement.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import app.service.util.BaseServiceClient;

public final class MeasurementServiceClient extends BaseServiceClient {
    public MeasurementServiceClient(Context context, Looper looper, BaseServiceClient.ConnectionCallbacks callbacks, BaseServiceClient.ConnectionFailedListener onConnectionFailedListener) {
        // Passes the fixed value 93 and a null last argument to the base constructor along with
        // the caller's callbacks.
        super(context, looper, 93, callbacks, onConnectionFailedListener, null);
    }

    @Override
    public final IInterface asInterface(IBinder service) {
        ConnectionData measurementService;
        // A null binder yields a null handle rather than a proxy.
        if (service == null) {
            measurementService = null;
        } else {
            // If the binder lives in this process and its local object already implements
            // ConnectionData, that object is used directly; otherwise calls go through a
            // MeasurementServiceProxy that wraps the binder.
            IInterface localInterface = service.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            if (localInterface instanceof ConnectionData) {
                measurementService = (ConnectionData) localInterface;
            } else {
                measurementService = new MeasurementServiceProxy(service);
            }
        }

        return measurementService;
    }

    @Override
    public final int getServiceVersion() {
        return 12451000;
    }

    @Override
    @Annotations.NonNull
    public final String getInterfaceDescriptor() {
        // Must match the descriptor queried in asInterface, or the local lookup there will not
        // find the object.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    @Annotations.NonNull
    public final String getStartAction() {
        return "com.google.android.gms.measurement.START";
    }

}
