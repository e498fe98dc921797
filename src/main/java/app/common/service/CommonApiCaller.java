package app.common.service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import api.batch.PendingOperation;

public final class CommonApiCaller {

    /**
     * Each call creates a new CommonCall for the given client.
     */
    public final PendingOperation<Status> startCall(GoogleApiClient googleClient) {
        return googleClient.OooOOO0(new CommonCall(this, googleClient));
    }
}
