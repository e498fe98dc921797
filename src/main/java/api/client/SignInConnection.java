/*
 * Tracks one client's sign-in state. onAuthorized stores the account and scopes, setSignInReady
 * raises the ready flag, and sendAccountIfReady passes both to the client's getRemoteService once
 * the flag and an account are present. onConnected looks up the instance for apiKey in what
 * Oooo00O returns and hands it the result. postFailure posts a FailureRunnable through what
 * OooOOoo returns.
 */
package api.client;

import annotation.EventCallbackAnnotation;
import annotation.NonNull;
import annotation.Nullable;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import app.service.util.AccountAccessor;
import app.service.util.BaseServiceClient;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInConnection implements BaseServiceClient.ConnectionReportCallbacks, ClientCallbacks {

    public final ApiKey<?> apiKey;
    public final com.google.android.gms.common.api.Api.Client
            clientSettings;

    @Nullable
    public Set<Scope>
            scopes;
    @Nullable
    public AccountAccessor
            account ;
    public boolean
            signInReady ;

    public SignInConnection(com.google.android.gms.common.api.internal.OooO0o_2 apiManager,
            com.google.android.gms.common.api.Api.Client clientSettings, ApiKey apiKey) {
        this.apiManager = apiManager;
        this.account = null;
        this.scopes = null;
        this.signInReady = false;
        this.clientSettings = clientSettings;
        this.apiKey = apiKey;
    }

    @Override
    @EventCallbackAnnotation
    public final void onAuthorized(@Nullable AccountAccessor account, @Nullable Set<Scope> scopes) {
        // Either value being null counts as a failure. It is logged and reported through
        // onConnected as a ConnectionResult built from 4, and the stored values stay unchanged.
        if ((account == null) || (scopes == null)) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            onConnected(new ConnectionResult(4));
            return ;
        }
        this.account = account;
        this.scopes = scopes;
        // If the ready flag is not yet set, nothing is sent here, and a later sendAccountIfReady
        // or trySendAccount call has to deliver it.
        sendAccountIfReady();
    }

    @Override
    @EventCallbackAnnotation
    public final void onConnected(ConnectionResult result) {
        com.google.android.gms.common.api.internal.o00oO0o_2 apiInstance =
                (com.google.android.gms.common.api.internal.o00oO0o_2) com.google.android.gms.common.api.internal.OooO0o_2.Oooo00O(apiManager).get(apiKey);
        // When no instance is found for the key, the result is dropped.
        if (apiInstance != null) {
            apiInstance.Oooo00O(result);
        }
    }

    @Override
    public final void postFailure(@NonNull ConnectionResult result) {
        com.google.android.gms.common.api.internal.OooO0o_2.OooOOoo(apiManager).post(new FailureRunnable(this, result));
    }

    public final com.google.android.gms.common.api.internal.OooO0o_2 apiManager ;

    @EventCallbackAnnotation
    public final void sendAccountIfReady() {
        // Requires both the ready flag and an account. Scopes are not checked, but onAuthorized
        // sets them together with the account.
        if ((signInReady) && (account != null)) {
            clientSettings.getRemoteService(com.google.android.gms.common.internal.IAccountAccessor.Stub.asInterface(account.asBinder()), scopes);
        }
    }

    public static void trySendAccount(SignInConnection peer) {
        peer.sendAccountIfReady() ;
    }

    public static com.google.android.gms.common.api.Api.Client getClientSettings(SignInConnection peer) {
        return peer.clientSettings ;
    }

    // The flag argument is ignored; this always marks sign-in as ready.
    public static void setSignInReady(SignInConnection peer , boolean value) {
        peer.signInReady = true;
    }

    public static ApiKey getApiKey(SignInConnection peer) {
        return peer.apiKey ;
    }
}
