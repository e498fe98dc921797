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
        // forwarded in order to OoooO on the Oooo0o0 result.
        service.o0o00oOO.Oooo0o0().OoooO(listener, name, origin);
    }
}
