package api.client;

import android.os.Bundle;

import annotation.NonNull;
import annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import app.service.util.Preconditions;

/**
 * Forwards each client callback to the attached ConnectionFailureHandler. Failure reports also get
 * apiClient and autoManage.
 */
public final class ConnectionCallbackForwarder
        implements com.google.android.gms.common.api.OooO0OO_2.OooO0O0_2, com.google.android.gms.common.api.OooO0OO_2.OooO0OO_3 {

    public final com.google.android.gms.common.api.OooO00o_2<?> apiClient ;
    public final boolean autoManage;

    @Nullable
    public ConnectionFailureHandler callbacks;


    public ConnectionCallbackForwarder(com.google.android.gms.common.api.OooO00o_2<?> client, boolean manage) {
        this.apiClient = client;
        this.autoManage = manage;
    }

    public final void setCallbacks(ConnectionFailureHandler callback) {
        this.callbacks = callback;
    }

    public final ConnectionFailureHandler getCallbacks() {
        // Every forwarded callback goes through this check, so a callback that arrives before
        // setCallbacks fails here instead of being dropped.
        Preconditions.checkNotNullWithMessage(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.callbacks;
    }

    @Override
    public final void o00o0O(@Nullable Bundle value) {
        getCallbacks().o00o0O(value);

    }

    @Override
    public final void OooOooO(@NonNull ConnectionResult result) {
        getCallbacks().onConnectionFailure(result, this.apiClient, this.autoManage);

    }

    @Override
    public final void o0ooOOo(int i) {
        getCallbacks().o0ooOOo(i);

    }
}
