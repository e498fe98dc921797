/*
 * Queues a call asking the measurement service to reset analytics data, stamped with the task's
 * inherited timestamp.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class ResetAnalyticsDataTask extends ServiceTask {
	public final AnalyticsManager service;
	public ResetAnalyticsDataTask(AnalyticsManager Service) {
		super(Service, true);
		service = Service;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).resetAnalyticsData(timestamp);
	}
}
