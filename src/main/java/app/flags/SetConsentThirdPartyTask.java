/*
 * Queues a call that passes a third-party consent Bundle to the measurement service with the task
 * timestamp. The Bundle reference is stored directly, not copied.
 */
package app.flags;

import android.os.Bundle;
import android.os.RemoteException;

import app.service.util.Preconditions;

public final class SetConsentThirdPartyTask extends ServiceTask {
	public final Bundle consent;
	public final AnalyticsManager service;
	public SetConsentThirdPartyTask(AnalyticsManager service, Bundle consentMap) {
		super(service, true);
		this.service = service;
		consent = consentMap;
	}

	@Override
	public final void execute() throws RemoteException {
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).setConsentThirdParty(consent, timestamp);
	}
}
