/*
 * Queues a request for the current screen name. The measurement service replies through the
 * FileWatcher callback; if the task is skipped, the callback receives a null bundle instead.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetCurrentScreenNameTask extends ServiceTask {
	public final FileWatcher callback;
	public final AnalyticsManager service;
	public GetCurrentScreenNameTask(AnalyticsManager Service, FileWatcher result) {
		super(Service, true);
		service = Service;
		callback = result;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).getCurrentScreenName(callback);
	}

	@Override
	public final void onSkipped() {
		callback.onBundleReceived(null);
	}
}
