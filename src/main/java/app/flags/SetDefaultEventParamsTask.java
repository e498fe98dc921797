/*
 * Task that hands the stored Bundle to the measurement service as default event parameters when it
 * runs. The service is looked up from the AnalyticsManager at run time, not at construction.
 */
package app.flags;

import android.os.Bundle;
import android.os.RemoteException;

import app.service.util.Preconditions;

public final class SetDefaultEventParamsTask extends ServiceTask {
    public final AnalyticsManager analyticsManager;
    public final Bundle parameters;

    @Override
    public final void execute() throws RemoteException {
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(analyticsManager)).setDefaultEventParameters(parameters);
    }

    public SetDefaultEventParamsTask(AnalyticsManager analyticsManager, Bundle parameters) {
        super(analyticsManager, true);
        this.analyticsManager = analyticsManager;
        this.parameters = parameters;
    }
}
