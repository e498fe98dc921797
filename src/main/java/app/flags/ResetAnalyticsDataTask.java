package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class ResetAnalyticsDataTask extends ServiceTask {
	public final AppMeasurementService service;
	public ResetAnalyticsDataTask(AppMeasurementService Service) {
		super(Service, true);
		service = Service;
	}

	@Override
	public final void execute() throws RemoteException {
		// Fails fast when no measurement service is set; the reset is stamped with the task's
		// timestamp.
		Preconditions.checkNotNull(AppMeasurementService.getMeasurementService(service)).resetAnalyticsData(timestamp);
	}
}
