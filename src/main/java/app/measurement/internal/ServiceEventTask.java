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
        // Sets the stored event as the client front's listener when the task runs.
        service.o0o00oOO.getDeferredLinkHost().setAnalyticsListener(event);
    }
}
