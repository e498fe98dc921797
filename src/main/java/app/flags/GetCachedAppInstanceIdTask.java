package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetCachedAppInstanceIdTask extends ServiceTask {
	public final BundleResult callback;
	public final AppMeasurementService service;
	public GetCachedAppInstanceIdTask(AppMeasurementService Service, BundleResult result) {
		super(Service, true);
		service = Service;
		callback = result;
	}

	@Override
	public final void execute() throws RemoteException {
		// Nothing is returned here; the cached id reaches the caller only through callback.
		Preconditions.checkNotNull(AppMeasurementService.getMeasurementService(service)).getCachedAppInstanceId(callback);
	}

	@Override
	public final void onSkipped() {
		callback.onBundleReceived(null);
	}
}
