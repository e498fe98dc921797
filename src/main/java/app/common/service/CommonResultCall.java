/*
 * Fixes calls to Status results: when the library needs a failed result, it gets the failure
 * Status itself, since a Status is already a Result.
 */
package app.common.service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

public abstract class CommonResultCall extends CommonApiCall {

    public CommonResultCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
