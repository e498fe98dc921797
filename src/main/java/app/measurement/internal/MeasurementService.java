package app.measurement.internal;

import android.os.Binder;

/**
 * The binder the local measurement service hands its clients, over the upload controller. It
 * answers no transactions: the service's interface is not in the tree, and no client binds it.
 */
public final class MeasurementService extends Binder {
    public final UploadController controller;

    public MeasurementService(UploadController controller, String unused) {
        this.controller = controller;
    }

    public static UploadController getDelegate(MeasurementService service) {
        return service.controller;
    }
}
