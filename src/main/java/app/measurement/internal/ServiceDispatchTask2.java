/*
 * Runnable that hands the stored bundle receiver to the service's event dispatcher, along with
 * that service's config; both the service and the receiver are fixed at construction.
 */
package app.measurement.internal;

import app.flags.BundleReceiver;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceDispatchTask2 implements Runnable {

    public final AppMeasurementDynamiteService service;
    public final BundleReceiver result;

    public ServiceDispatchTask2(AppMeasurementDynamiteService service, BundleReceiver result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public final void run() {
        // The dispatcher and config are looked up when run executes, not when the task is built.
        service.o0o00oOO.getEventDispatcher().dispatch(result, service.o0o00oOO.getConfig());
    }
}
