package app.flags;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns the binder the dynamite module hands back into a MeasurementService. Only a binder that
 * holds the service in this process is used: the service's transaction codes are not in the tree,
 * so a remote binder gives no service (the client then logs that it failed to connect).
 */
public final class MeasurementServiceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

    private MeasurementServiceStub() {}

    public static MeasurementService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MeasurementService ? (MeasurementService) local : null;
    }
}
