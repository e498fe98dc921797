package app.measurement.internal;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import app.flags.BundleReceiver;

public final class ClearPropertyTask implements Runnable {

    public final AppMeasurementDynamiteService service;

    public final BundleReceiver listener;

    public final String name;

    public final String origin;

    public ClearPropertyTask(AppMeasurementDynamiteService service,
                      BundleReceiver listener, String name, String origin) {
        this.service = service;
        this.listener = listener;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public final void run() {
        // Like ServiceCallTask but without the enabled flag. Listener, name and origin are
        // forwarded in order to the service client's getUserProperties.
        service.o0o00oOO.getClient().getUserProperties(listener, name, origin);
    }
}
