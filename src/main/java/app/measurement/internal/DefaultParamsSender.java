/*
 * Runnable that sends a bundle of default event parameters, with app metadata, to the controller's
 * service connection, and logs instead of throwing when there is no connection or the remote call
 * fails.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;
import app.service.util.Preconditions;

public final class DefaultParamsSender implements Runnable {
    public final AppMeasurementClient controller;
    public final AppMetadata metadata;
    public final Bundle params;

    @Override
    public final void run() {
        AppMeasurementClient controller = this.controller;
        ConnectionData client = AppMeasurementClient.getService(controller);
        if (client == null) {
            DebugLogger.logMessage(controller.service, "Failed to send default event parameters to service");
        } else {
            try {
                // Null metadata fails here, before the remote call; that exception is not a
                // RemoteException, so the catch below does not handle it.
                Preconditions.checkNotNull(this.metadata);
                client.sendDefaultParams(this.params, this.metadata);
            } catch (RemoteException exception) {
                this.controller.service.getLogger().getErrorLogger().logError("Failed to send default event parameters to service", exception);
            }
        }
    }

    public DefaultParamsSender(AppMeasurementClient controller, AppMetadata metadata, Bundle params) {
        this.controller = controller;
        this.metadata = metadata;
        this.params = params;
    }
}
