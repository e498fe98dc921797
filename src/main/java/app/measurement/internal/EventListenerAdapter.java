/*
 * Adapts ListenerCallback calls to a remote EventHandler and forwards each event unchanged. When
 * the handler throws RemoteException, the exception is not passed back to the caller; instead it
 * is logged as a warning through the service's o0o00oOO holder.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import app.flags.EventHandler;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements ListenerCallback {
    public final EventHandler listener;
    public final AppMeasurementDynamiteService service;

    public EventListenerAdapter(AppMeasurementDynamiteService appMeasurementDynamiteService, EventHandler eventHandler) {
        this.service = appMeasurementDynamiteService;
        this.listener = eventHandler;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        try {
            this.listener.onEvent(str, str2, bundle, j);
        } catch (RemoteException e) {
            // When the holder is null the exception is dropped without a log.
            AppContextHolder2 holder = this.service.o0o00oOO;
            if (holder != null) {
                holder.getLogger().getWarningLog().logWithValue("Event listener threw exception", e);
            }
        }
    }

}
