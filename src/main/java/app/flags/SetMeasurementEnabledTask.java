/*
 * Queues a change to the measurement-enabled setting on the measurement service.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class SetMeasurementEnabledTask extends ServiceTask {
	public final Boolean enabled;
	public final AnalyticsManager service;
	public SetMeasurementEnabledTask(AnalyticsManager service, Boolean enabled) {
		super(service, true);
		this.service = service;
		this.enabled = enabled;
	}

	@Override
	public final void execute() throws RemoteException {
		// A null value clears the setting instead of setting it; TRUE or FALSE is unboxed and sent
		// together with the timestamp.
		if (enabled != null)
			Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).setMeasurementEnabled(enabled, timestamp);
		else
			Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).clearMeasurementEnabled(timestamp);
	}
}
