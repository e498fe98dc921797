/*
 * Handles the outcome of a connection step for a BaseServiceClient. A failure goes either to a
 * fallback status or to the client's failure callbacks, and a resolution check reports success to
 * the result callback.
 */
package app.service.util;

import annotations.BinderThread;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ClientCallbackHandler extends PendingResultCallback {
    public final BaseServiceClient client;

    @BinderThread
    public ClientCallbackHandler(BaseServiceClient client, int i, Bundle bundle) {
        super(client, i, null);
        this.client = client;
    }

    @Override
    public final void onError(ConnectionResult connectionResult) {
        // When fallback applies, status 16 is posted and the failure callbacks below are skipped.
        if (this.client.isFallbackEnabled() && BaseServiceClient.shouldFallBack(this.client)) {
            BaseServiceClient.postStatus(this.client, 16);
            return;
        }
        this.client.connectionCallbacks.onReportResult(connectionResult);
        this.client.onConnectionFailed(connectionResult);
    }

    @Override
    public final boolean hasResolution() {
        // Success is reported before returning true, so the callback sees the result first.
        this.client.connectionCallbacks.onReportResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
