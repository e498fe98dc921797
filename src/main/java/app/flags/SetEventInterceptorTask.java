/*
 * Task that, when executed, installs the stored EventListenerAdapter as the measurement service's
 * event interceptor, looking up the service through the AnalyticsManager only at that point.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class SetEventInterceptorTask extends ServiceTask {
    public final AnalyticsManager analyticsManager;
    public final EventListenerAdapter interceptor;

    @Override
    public final void execute() throws RemoteException {
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(analyticsManager)).setEventInterceptor(interceptor);
    }

    public SetEventInterceptorTask(AnalyticsManager analyticsManager, EventListenerAdapter interceptor) {
        super(analyticsManager, true);
        this.analyticsManager = analyticsManager;
        this.interceptor = interceptor;
    }
}
