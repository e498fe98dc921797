/*
 * Logs one event through the measurement service on the service thread, passing origin, name,
 * parameters and both flags to logEvent unchanged. The event time is the caller's timestamp, or
 * the wall-clock time ServiceTask recorded at construction when none is given.
 */
package app.flags;

import android.os.Bundle;
import android.os.RemoteException;

import app.service.util.Preconditions;

/** Task to invoke IMeasurementService.logEvent on the service thread. */
public final class LogEventTask extends ServiceTask {
    public final AnalyticsManager service2;
    public final Long timestamp2;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean includeDefault;
    public final boolean isAuthenticated;

    /**
     * Constructor that sets the attributes of the logEvent. A null timestamp falls back to the
     * task's creation time.
     */
    public LogEventTask(
            AnalyticsManager service,
            Long timestamp,
            String origin,
            String name,
            Bundle params,
            boolean includeDefault,
            boolean isAuthenticated) {
        super(service, /* isInternal */ true);
        this.service2 = service;
        this.timestamp2 = timestamp;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.includeDefault = includeDefault;
        this.isAuthenticated = isAuthenticated;
    }

    @Override
    public final void execute() throws RemoteException {
        // timestamp2 is a boxed Long so that null can mean no caller time. For example, null with
        // a creation time of 1000 logs at 1000, while a caller value of 500 logs at 500 even
        // though the task was built later.
        long time = timestamp2 == null ? timestamp : timestamp2;
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service2))
                .logEvent(origin, name, params, includeDefault, isAuthenticated, time);
    }
}
