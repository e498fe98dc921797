/*
 * Queues a user property lookup filtered by origin and name, with a flag that asks for internal
 * properties too. The measurement service answers through the FileWatcher callback. If the task is
 * skipped, onSkipped gives the callback null so the caller is not left waiting without any answer.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetUserPropertiesTask extends ServiceTask {
	public final FileWatcher callback;
	public final boolean includeInternal;
	public final String name;
	public final AnalyticsManager service;
	public final String origin;
	public GetUserPropertiesTask(AnalyticsManager service, String origin, String name, boolean includeInternal, FileWatcher callback) {
		super(service, true);
		this.service = service;
		this.origin = origin;
		this.name = name;
		this.includeInternal = includeInternal;
		this.callback = callback;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).getUserProperties(origin, name, includeInternal, callback);
	}

	@Override
	public final void onSkipped() {
		callback.onBundleReceived(null);
	}
}
