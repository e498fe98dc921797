/*
 * Adapts AnalyticsListener calls to a remote EventHandler and forwards each event with its
 * arguments unchanged. When the handler throws RemoteException, the exception is caught rather
 * than passed back to the caller. It is logged as a warning through the service's o0o00oOO holder.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import app.flags.EventHandler;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventInterceptorAdapter implements AnalyticsListener {
    public final AppMeasurementDynamiteService service;
    public final EventHandler listener;

    public EventInterceptorAdapter(AppMeasurementDynamiteService appMeasurementDynamiteService, EventHandler eventHandler) {
        this.service = appMeasurementDynamiteService;
        this.listener = eventHandler;
    }

    @Override
    public final void onEvent(String eventName, String paramsName, Bundle paramsVal, long timestamp){
        try {
            this.listener.onEvent(eventName, paramsName, paramsVal, timestamp);
        } catch (RemoteException e) {
            AppContextHolder2 holder = this.service.o0o00oOO;
            // With no holder the failure is not logged at all.
            if (holder != null) {
                holder.getLogger().getWarningLog().logWithValue("Event interceptor threw exception", e);
            }
        }
    }
}
