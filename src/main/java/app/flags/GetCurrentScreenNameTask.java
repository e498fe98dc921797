package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetCurrentScreenNameTask extends ServiceTask {
	public final BundleResult callback;
	public final AppMeasurementService service;
	public GetCurrentScreenNameTask(AppMeasurementService Service, BundleResult result) {
		super(Service, true);
		service = Service;
		callback = result;
	}

	@Override
	public final void execute() throws RemoteException {
		// The screen name comes back through callback; this method returns nothing.
		Preconditions.checkNotNull(AppMeasurementService.getMeasurementService(service)).getCurrentScreenName(callback);
	}

	@Override
	public final void onSkipped() {
		callback.onBundleReceived(null);
	}
}
