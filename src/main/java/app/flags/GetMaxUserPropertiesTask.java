/*
 * Queues a request for the maximum number of user properties for the given appId. The measurement
 * service answers through the FileWatcher callback; when the task is skipped, the callback
 * receives null.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetMaxUserPropertiesTask extends ServiceTask {
	public final String appId;
	public final FileWatcher callback;
	public final AnalyticsManager service;
	public GetMaxUserPropertiesTask(AnalyticsManager Service, String appId, FileWatcher result) {
		super(Service, true);
		service = Service;
		this.appId = appId;
		callback = result;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).getMaxUserProperties(appId, callback);
	}

	@Override
	public final void onSkipped() {
		callback.onBundleReceived(null);
	}
}
