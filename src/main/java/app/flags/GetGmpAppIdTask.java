package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetGmpAppIdTask extends ServiceTask {
	public final BundleResult callback;
	public final AppMeasurementService service;
	public GetGmpAppIdTask(AppMeasurementService Service, BundleResult callback) {
		super(Service, true);
		service = Service;
		this.callback = callback;
	}

	@Override
	public final void execute() throws RemoteException {
		// The result arrives later through callback, not as a return value.
		Preconditions.checkNotNull(AppMeasurementService.getMeasurementService(service)).getGmpAppId(callback);
	}

	@Override
	public final void onSkipped() {
		callback.onBundleReceived(null);
	}
}
