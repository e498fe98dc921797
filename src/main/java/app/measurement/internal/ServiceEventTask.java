package app.measurement.internal;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask implements Runnable {

    public final AppMeasurementDynamiteService service;

    public final EventInterceptorAdapter event;

    public ServiceEventTask(AppMeasurementDynamiteService service, EventInterceptorAdapter event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public final void run() {
        // Passes the stored event unchanged to Oooo00o on the Oooo0 result when the task runs.
        service.o0o00oOO.Oooo0().Oooo00o(event);
    }
}
