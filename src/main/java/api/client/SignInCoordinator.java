/*
 * Runs a two-stage sign-in. connect builds a fresh SignInClient that reports back to this object,
 * and then either connects it or, when there are no scopes, posts CancelStatusRunnable instead.
 * Once the client connects, onConnected asks it to sign in. onSignInComplete hands the response to
 * the handler inside SignInAndGoTask. handleSignInResult maps a response onto the ClientCallbacks
 * saved by connect, so connect must run before any callback arrives, because every callback reads
 * signInClient or callbacks.
 */
package api.client;

import Annotations.Dispatch;
import Annotations.EventCallbackAnnotation;
import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import app.service.util.ClientSettings;
import app.service.util.Preconditions;
import app.service.util.ResolveAccountResponse;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import signin2.SignInCallbacksAdapter;
import signin2.SignInResponse;
import com.google.android.gms.signin.SignInOptions;
import signinclient.SignInClient;
import signinclient.SignInClientFactory;

public final class SignInCoordinator extends SignInCallbacksAdapter implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Shared builder from SignInClientFactory; the constructor copies it into clientBuilder, which
     * is what connect actually builds through.
     */
    public static final Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> signInClientBuilder = SignInClientFactory.CLIENT_BUILDER;
    public final Context context;
    public final Handler handler;
    public final ClientSettings clientSettings;
    public final Set<Scope> scopes;
    public final Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> clientBuilder;
    /**
     * Replaced on every connect call; null until the first one.
     */
    public SignInClient signInClient;
    public ClientCallbacks callbacks;

    /**
     * 构造器.
     *
     * @param context        上下文
     * @param handler        消息处理器
     * @param clientSettings 客户端Settings
     */
    @EventCallbackAnnotation
    public SignInCoordinator(Context context, Handler handler, @NonNull ClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        // Rejects null settings with this message before getScopes is read on the next line.
        this.clientSettings = Preconditions.checkNotNullWithMessage(clientSettings, "ClientSettings must not be null");
        // A null or empty set makes connect skip the client connection entirely.
        this.scopes = clientSettings.getScopes();
        this.clientBuilder = signInClientBuilder;
    }

    /**
     * Three outcomes: outer failure reports that result, success with a failing resolve-account
     * result reports the inner result, and full success calls onAuthorized; every path disconnects
     * the client.
     */
    public static void handleSignInResult(SignInCoordinator signInCoordinator, SignInResponse response) {
        ConnectionResult connectionResult = response.getConnectionResult();
        if (connectionResult.isSuccess()) {
            // A successful response must carry a resolve-account response; checkNotNull enforces
            // that.
            ResolveAccountResponse accountResponse = Preconditions.checkNotNull(response.getResolveAccountResponse());
            ConnectionResult connectionResult2 = accountResponse.getConnectionResult();
            if (!connectionResult2.isSuccess()) {
                // Sign-in succeeded with resolve account failure.
                String valueOf = String.valueOf(connectionResult2);
                // Capacity is the 48 characters of the fixed prefix below plus the result's text
                // length.
                StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 48);
                stringBuilder.append("Sign-in succeeded with resolve account failure: ");
                stringBuilder.append(valueOf);
                // This exception is never thrown; it only gives the log entry a stack trace.
                Exception exception = new Exception();
                Log.wtf("SignInCoordinator", stringBuilder.toString(), exception);
                signInCoordinator.callbacks.onConnected(connectionResult2);
                // Disconnects and returns here, so the shared disconnect at the end is not reached
                // a second time.
                signInCoordinator.signInClient.disconnect();
                return;
            }
            signInCoordinator.callbacks.onAuthorized(accountResponse.getAccountAccessor(), signInCoordinator.scopes);
        } else {
            // Sign-in failed.
            signInCoordinator.callbacks.onConnected(connectionResult);
        }
        signInCoordinator.signInClient.disconnect();
    }

    public static ClientCallbacks getCallbacks(SignInCoordinator signInCoordinator) {
        return signInCoordinator.callbacks;
    }

    /**
     * 连接.
     *
     * @param connectCallback 连接回调
     */
    @EventCallbackAnnotation
    public final void connect(ClientCallbacks connectCallback) {
        // Disconnects any previous client so that only one is live at a time.
        Api.Client client = this.signInClient;
        if (client != null) {
            client.disconnect();
        }

        clientSettings.setPendingRequestCode(System.identityHashCode(this));

        // Passing this twice makes this object both the connection callbacks and the failure
        // listener of the new client.
        this.signInClient = this.clientBuilder.buildClient(
                this.context, this.handler.getLooper(),
                this.clientSettings.toLibrarySettings(), this.clientSettings.getConnectionOptions(),
                this, this);

        // Assigned before connecting or posting, so every later callback finds it set.
        this.callbacks = connectCallback;
        if (this.scopes == null || this.scopes.isEmpty()) {
            handler.post(new CancelStatusRunnable(this));
        } else {
            this.signInClient.connect();
        }
    }

    @Override
    @EventCallbackAnnotation
    public final void onConnectionFailed(@NonNull ConnectionResult result) {
        // Connection failures go through the same onConnected channel as sign-in failures.
        callbacks.onConnected(result);
    }

    @Override
    @EventCallbackAnnotation
    public final void onConnected(@Nullable2 Bundle bundle) {
        // The second stage passes this object to receive the sign-in result.
        this.signInClient.signIn(this);
    }

    @Override
    @EventCallbackAnnotation
    public final void onConnectionSuspended(int cause) {
        // A suspension ends the attempt, with no retry here.
        this.signInClient.disconnect();
    }

    @Override
    @Dispatch
    public final void onSignInComplete(SignInResponse response) {
        // The response is handled on the handler's thread, not on the calling thread.
        this.handler.post(new SignInAndGoTask(this, response));
    }

    /**
     * 断开连接.
     */
    public final void disconnect() {
        // Does nothing before the first connect; callbacks stay as they are.
        Api.Client client = this.signInClient;
        if (client != null) {
            client.disconnect();
        }
    }
}
