/*
 * Produces one app's instance id as the Callable result, but only when analytics storage consent
 * is granted both in the owner's stored consent for the package and in the policy string held in
 * the metadata's description. In that case the owner's user record is upserted from the metadata
 * and its id returned; otherwise the denial is logged and the result is null.
 */
package app.measurement.internal;

import com.google.android.gms.measurement.internal.zzah;

import app.service.util.Preconditions;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final AppMetadata appInfo;
    public final UploadController owner;

    public AppInstanceIdCallable(UploadController owner, AppMetadata appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    @Override
    public final Object call() throws Exception {
        ConsentSettings settings = this.owner.getConsentState(Preconditions.checkNotNull(this.appInfo.packageName));
        zzah code = zzah.ANALYTICS_STORAGE;

        final String s;
        if (settings.isGranted(code) && ConsentSettings.fromPolicyString(this.appInfo.description).isGranted(code)) {
            s = this.owner.upsertUserRecord(this.appInfo).getAppInstanceId();
        } else {
            this.owner.getLog().verbose().log("Analytics storage consent denied. Returning null app instance id");
            s = null;
        }
        return s;
    }
}
