/*
 * Runnable that runs the delegate's state check, then calls handleDisconnect on the client with
 * the component name of com.google.android.gms.measurement.AppMeasurementService, built from the
 * client's context.
 */
package app.measurement.internal;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceStartTask implements Runnable {
    public final ServiceManager serviceManager;

    public ServiceStartTask(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public final void run() {
        AppMeasurementClient client = this.serviceManager.client;
        Context context = client.delegate.getContext();
        this.serviceManager.client.delegate.checkState();
        AppMeasurementClient.handleDisconnect(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }

}
