/*
 * Task that, once run, fetches the measurement service from the AnalyticsManager and passes it the
 * stored flag to turn data collection on or off.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class SetDataCollectionTask extends ServiceTask {
    public final AnalyticsManager analyticsManager;
    public final boolean state;

    @Override
    public final void execute() throws RemoteException {
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(analyticsManager)).setDataCollectionEnabled(state);
    }

    public SetDataCollectionTask(AnalyticsManager analyticsManager, boolean state) {
        super(analyticsManager, true);
        this.analyticsManager = analyticsManager;
        this.state = state;
    }
}
