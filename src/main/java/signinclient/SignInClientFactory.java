/*
 * The builder drops everything but the looper and the failure listener. Each failure report goes
 * through a Handler on that looper, so it arrives on the looper's thread after the call that
 * caused it has returned. The state queries report a client that is never connected or connecting.
 * Sign-out completes at once on the caller's thread.
 */
package signinclient;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.SignInOptions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

import signin2.SignInCallbacks;
import signin2.SignInResponse;

/**
 * Builds the sign-in client. Sign-in is not rebuilt here: the client never reaches a sign-in service,
 * so its connect ends in a failure (API_UNAVAILABLE) told to the connection-failed listener, and a
 * sign-in asked of it answers with the same failure.
 */
public final class SignInClientFactory {

    /**
     * Context, settings, options and the connection callbacks are ignored, so the connection
     * callbacks never hear of a connection.
     */
    public static final Api.AbstractClientBuilder<SignInClient, SignInOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<SignInClient, SignInOptions>() {
                @Override
                public SignInClient buildClient(Context context, Looper looper, ClientSettings settings,
                        SignInOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new UnavailableSignInClient(looper, failedListener);
                }
            };

    private SignInClientFactory() {
    }

    /** A sign-in client with no service behind it: every connection and sign-in fails. */
    public static final class UnavailableSignInClient implements SignInClient {
        /**
         * Bound to the looper passed in, so every failure posted below runs on that looper's
         * thread and never inside the method that posted it.
         */
        private final Handler handler;
        private final GoogleApiClient.OnConnectionFailedListener failedListener;

        public UnavailableSignInClient(Looper looper, GoogleApiClient.OnConnectionFailedListener failedListener) {
            this.handler = new Handler(looper);
            this.failedListener = failedListener;
        }

        /**
         * A new result on each call, built from a status code alone, so it carries no resolution
         * intent.
         */
        private static ConnectionResult unavailable() {
            return new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
        }

        @Override
        public void connect() {
            // Posting rather than calling directly means the listener fires only after connect()
            // has returned.
            handler.post(() -> failedListener.onConnectionFailed(unavailable()));
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // The progress callbacks receive the same failure through onReportServiceBinding,
            // posted the same way.
            handler.post(() -> callbacks.onReportServiceBinding(unavailable()));
        }

        @Override
        public void signIn(SignInCallbacks callbacks) {
            handler.post(() -> {
                try {
                    // The response has version 1, the failure result and no account response. A
                    // RemoteException from the callbacks is logged and dropped, because nothing
                    // waits on this posted task.
                    callbacks.onSignInComplete(new SignInResponse(1, unavailable(), null));
                } catch (RemoteException e) {
                    Log.w("SignInClient", "Sign-in callback failed", e);
                }
            });
        }

        /**
         * There is no connection to tear down, and failure reports already posted stay queued and
         * still run.
         */
        @Override
        public void disconnect() {
        }

        @Override
        public void disconnect(String reason) {
        }

        @Override
        public boolean isConnected() {
            // Stays false even while a posted failure is still pending.
            return false;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            // Reported as the endpoint although nothing is ever bound.
            return "com.google.android.gms";
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            // Completes at once on the caller's thread, unlike the posted failures, because there
            // is no session to end.
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean providesSignIn() {
            // Claims to provide sign-in while requireAccount and requiresSignIn both report false.
            return true;
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return true;
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            // Empty arrays: the client offers no features and demands none.
            return new Feature[0];
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }
}
