/*
 * Queues a health data log call to the measurement service, carrying the origin string and one
 * wrapped data object. Unlike the other tasks here, it passes false to the ServiceTask
 * constructor.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

import app.fragment.ObjectWrapper;

public final class LogHealthDataTask extends ServiceTask {
	public final Object data;
	public final String origin;
	public final AnalyticsManager service;
	public LogHealthDataTask(AnalyticsManager service, boolean hasRequest, int responseCode, String origin, Object data, Object secondData, Object thirdData) {
		super(service, false);
		this.service = service;
		this.origin = origin;
		this.data = data;
	}

	@Override
	public final void execute() throws RemoteException {
		// The first argument is the constant 5, and the two remaining object slots are sent as
		// wrapped nulls.
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).logHealthData(5, origin, ObjectWrapper.wrap(data), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
	}
}
