/*
 * Queues a request for the app id the measurement service holds. The answer arrives through the
 * FileWatcher callback, and a skipped task delivers null to that callback.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetGmpAppIdTask extends ServiceTask {
	public final FileWatcher callback;
	public final AnalyticsManager service;
	public GetGmpAppIdTask(AnalyticsManager Service, FileWatcher callback) {
		super(Service, true);
		service = Service;
		this.callback = callback;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).getGmpAppId(callback);
	}

	@Override
	public final void onSkipped() {
		callback.onBundleReceived(null);
	}
}
