/*
 * Task that sets the measurement service's session timeout duration to the stored value when run;
 * the long is passed through unchanged, with no range check here.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class SetSessionTimeoutTask extends ServiceTask {
    public final AnalyticsManager analyticsManager;
    public final long timeout;

    @Override
    public final void execute() throws RemoteException {
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(analyticsManager)).setSessionTimeoutDuration(timeout);
    }

    public SetSessionTimeoutTask(AnalyticsManager analyticsManager, long timeout) {
        super(analyticsManager, true);
        this.analyticsManager = analyticsManager;
        this.timeout = timeout;
    }
}
