/*
 * Runnable that holds a receiver, an event parcel and an event name, and on run passes them to the
 * client reached through the dynamite service, which bundles and sends the data.
 */
package app.measurement.internal;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import app.flags.BundleReceiver;

public final class ServiceDispatchTask implements Runnable {
    public final AppMeasurementDynamiteService dynamiteService;
    public final BundleReceiver listener;
    public final EventParcel event;
    public final String eventName;

    @Override
    public final void run() {
        // Nothing here checks or catches errors, so any exception from bundleAndSendData reaches
        // whatever runs this task.
        this.dynamiteService.o0o00oOO.getClient().bundleAndSendData(this.listener, this.event, this.eventName);
    }

    public ServiceDispatchTask(AppMeasurementDynamiteService dynamiteService, BundleReceiver listener, EventParcel event, String eventName) {
        this.dynamiteService = dynamiteService;
        this.listener = listener;
        this.event = event;
        this.eventName = eventName;
    }
}
