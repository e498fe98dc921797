/*
 * Queues a request for the cached app instance id. The measurement service replies through the
 * FileWatcher callback, and onSkipped delivers null to that callback so it still gets an answer.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetCachedAppInstanceIdTask extends ServiceTask {
	public final FileWatcher callback;
	public final AnalyticsManager service;
	public GetCachedAppInstanceIdTask(AnalyticsManager Service, FileWatcher result) {
		super(Service, true);
		service = Service;
		callback = result;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).getCachedAppInstanceId(callback);
	}

	@Override
	public final void onSkipped() {
		callback.onBundleReceived(null);
	}
}
