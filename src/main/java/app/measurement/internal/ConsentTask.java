/*
 * Applies a consent bundle only when no Google app id is configured. When an id is present, it
 * leaves the bundle unapplied and logs an info message instead.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentTask implements Runnable {
    public final long consentCap;
    public final DeferredLinkHost service;
    public final Bundle params;

    public ConsentTask(DeferredLinkHost service, Bundle params, long consentCap) {
        this.service = service;
        this.params = params;
        this.consentCap = consentCap;
    }

    @Override
    public final void run() {
        DeferredLinkHost service = this.service;
        Bundle params = this.params;
        long parseCap = this.consentCap;

        // A null or empty id leads to applyConsent with the bundle, 0 and the stored cap, then
        // returns before the log line.
        if (TextUtils.isEmpty(service.provider.getAppConfig().getGoogleAppId())) {
            service.applyConsent(params, 0, parseCap);
            return;
        }
        service.provider.getServices().getLogger().getInfoLogger().log("Using developer consent only; google app id found");
    }


}
