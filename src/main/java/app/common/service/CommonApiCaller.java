/*
 * Starts a status request by wrapping a new CommonCall and enqueuing it on the given
 * GoogleApiClient, returning the pending Status.
 */
package app.common.service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.PendingResult;

public final class CommonApiCaller {

    public final PendingResult<Status> startCall(GoogleApiClient googleClient) {
        return googleClient.enqueue(new CommonCall(this, googleClient));
    }
}
