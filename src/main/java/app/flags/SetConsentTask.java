/*
 * Sends a consent Bundle to the measurement service, stamped with the wall-clock time recorded
 * when the task was created rather than when it runs.
 */
package app.flags;

import android.os.Bundle;
import android.os.RemoteException;

import app.service.util.Preconditions;

/** Task to invoke IMeasurementService.setConsent on the service thread. */
public final class SetConsentTask extends ServiceTask {
    public final AnalyticsManager service4;
    public final Bundle consent;

    public SetConsentTask(AnalyticsManager service, Bundle consent) {
        super(service, /* isInternal */ true);
        this.service4 = service;
        this.consent = consent;
    }

    @Override
    public final void execute() throws RemoteException {
        // Any exception from this call is caught by ServiceTask.run, reported, and the task is
        // skipped.
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service4))
                .setConsent(consent, timestamp);
    }
}
