/*
 * Queues a request for a generated event id. The measurement service answers through the
 * FileWatcher callback; if the task is skipped, onSkipped gives that callback a null bundle
 * instead.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GenerateEventIdTask extends ServiceTask {
	public final FileWatcher callback;
	public final AnalyticsManager service;
	public GenerateEventIdTask(AnalyticsManager Service, FileWatcher result) {
		super(Service, true);
		service = Service;
		callback = result;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).generateEventId(callback);
	}

	@Override
	public final void onSkipped() {
		callback.onBundleReceived(null);
	}
}
