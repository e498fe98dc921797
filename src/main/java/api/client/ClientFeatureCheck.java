/*
 * Abstract ApiCall whose subclasses, given an API instance, return a nullable AccountInfo array
 * and a boolean check; the int goes straight to ApiCall.
 */
package api.client;

import annotation.Nullable;

import app.certificates.AccountInfo;

public abstract class ClientFeatureCheck extends ApiCall {

    public ClientFeatureCheck(int i) {
        super(i);
    }

    @Nullable
    public abstract AccountInfo[] getRequiredFeatures(com.google.android.gms.common.api.internal.o00oO0o_2<?> apiInstance);

    public abstract boolean checkFeature(com.google.android.gms.common.api.internal.o00oO0o_2<?> apiInstance);

}
