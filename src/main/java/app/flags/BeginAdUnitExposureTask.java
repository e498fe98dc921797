/*
 * Queues a call telling the measurement service that an ad unit exposure has begun. It sends the
 * stored ad unit id along with the elapsedTime value inherited from ServiceTask.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class BeginAdUnitExposureTask extends ServiceTask {
	public final String adUnitId;
	public final AnalyticsManager service;
	public BeginAdUnitExposureTask(AnalyticsManager service, String adUnitId) {
		super(service, true);
		this.service = service;
		this.adUnitId = adUnitId;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).beginAdUnitExposure(adUnitId, elapsedTime);
	}
}
