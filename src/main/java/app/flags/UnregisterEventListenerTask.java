/*
 * Queues the removal of an event listener registration. The same EventInterceptorAdapter instance
 * that was stored is passed to the measurement service's unregister call.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class UnregisterEventListenerTask extends ServiceTask {
	public final EventInterceptorAdapter registration;
	public final AnalyticsManager service;
	public UnregisterEventListenerTask(AnalyticsManager srvc, EventInterceptorAdapter registration) {
		super(srvc, true);
		service = srvc;
		this.registration = registration;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).unregisterOnMeasurementEventListener(registration);
	}
}
