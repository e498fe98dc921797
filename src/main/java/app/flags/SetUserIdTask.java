/*
 * Queues a call that sets the user id on the measurement service, sending the stored id with the
 * task timestamp.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class SetUserIdTask extends ServiceTask {
	public final String id;
	public final AnalyticsManager service;
	public SetUserIdTask(AnalyticsManager srvc, String id) {
		super(srvc, true);
		service = srvc;
		this.id = id;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).setUserId(id, timestamp);
	}
}
