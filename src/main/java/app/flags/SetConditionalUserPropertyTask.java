/*
 * Queues a call that hands a conditional user property, held in a Bundle, to the measurement
 * service together with the task timestamp. The Bundle reference is kept rather than copied, so
 * any change made before execute runs is what gets sent.
 */
package app.flags;

import android.os.Bundle;
import android.os.RemoteException;

import app.service.util.Preconditions;

public final class SetConditionalUserPropertyTask extends ServiceTask {
	public final Bundle conditionalUserProperty;
	public final AnalyticsManager service;
	public SetConditionalUserPropertyTask(AnalyticsManager Service, Bundle conditionalBundle) {
		super(Service, true);
		service = Service;
		conditionalUserProperty = conditionalBundle;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).setConditionalUserProperty(conditionalUserProperty, timestamp);
	}
}
