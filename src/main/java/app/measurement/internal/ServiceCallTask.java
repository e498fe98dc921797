package app.measurement.internal;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import app.flags.BundleReceiver;

public final class ServiceCallTask implements Runnable {

    public final AppMeasurementDynamiteService service;

    public final BundleReceiver listener;

    public final String name;

    public final String origin;

    public final boolean enabled;

    public ServiceCallTask(AppMeasurementDynamiteService service,
                    BundleReceiver listener, String name, String origin, boolean enabled) {
        this.service = service;
        this.listener = listener;
        this.name = name;
        this.origin = origin;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // All arguments are captured at construction so the call can run later. They are forwarded
        // unchanged and in order to the service client's getFilteredUserProperties.
        service.o0o00oOO.getClient().getFilteredUserProperties(listener, name, origin, enabled);
    }
}
