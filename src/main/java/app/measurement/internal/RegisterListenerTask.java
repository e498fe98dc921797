/*
 * When run, it looks up the client's connected service, registers the wrapped listener there, then
 * calls triggerUpload. Without a service, or when registration throws a RemoteException, it only
 * logs an error and returns.
 */
package app.measurement.internal;

import android.os.RemoteException;

/** Registers a wrapped listener with the service; with no service it is logged and dropped. */
public final class RegisterListenerTask implements Runnable {
    public final AppMeasurementClient client;
    public final ObjectWrapperUtils listener;

    public RegisterListenerTask(AppMeasurementClient client, ObjectWrapperUtils listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ConnectionData service = AppMeasurementClient.getService(client);
        if (service == null) {
            client.holder.getLogger().error().log("Failed to register listener; not connected to service");
            return;
        }
        try {
            service.registerListener(listener);
            // Reached only after registerListener returned normally, so a failed registration
            // never triggers an upload.
            AppMeasurementClient.triggerUpload(client);
        } catch (RemoteException e) {
            client.holder.getLogger().error().log("Failed to register listener", e);
        }
    }
}
