/*
 * Base for common-service calls: each subclass is tied to CommonApi.CLIENT_API, so the library
 * runs it against the CommonServiceClient connected through the given GoogleApiClient.
 */
package app.common.service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.common.api.Result;

public abstract class CommonApiCall<R extends Result> extends BaseImplementation.ApiMethodImpl<R, CommonServiceClient> {

    public CommonApiCall(GoogleApiClient googleApiClient) {
        super(CommonApi.CLIENT_API, googleApiClient);
    }
}
