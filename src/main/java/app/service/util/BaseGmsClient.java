package app.service.util;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import api.client.ConnectionCallbacks;
import api.client.OnConnectionFailedListener;

import annotation.PublicApi;

import app.certificates.AccountInfo;
import app.certificates.GoogleApiAvailability;
import app.compat.SdkVisibility;

/**
 * Client bound to a service by serviceId. The account and scopes are fixed at construction from
 * ClientSettings and never change afterwards.
 */
@PublicApi
public abstract class BaseGmsClient<T extends IInterface> extends BaseServiceClient<T>
        implements com.google.android.gms.common.api.Api.Client, ReadyCheck {
    /**
     * volatile makes a write from one thread visible to readers on other threads without locking.
     */
    @Annotations.Nullable2
    public static volatile Executor sDefaultExecutor;

    public final ClientSettings clientSettings;
    public final Set<Scope> scopes;
    @Annotations.Nullable2
    public final Account account;

    @PublicApi
    public BaseGmsClient(@Annotations.NonNull Context context, @Annotations.NonNull Looper looper, int serviceId, @Annotations.NonNull ClientSettings clientSettings) {
        this(context, looper, ServiceConnectionManager.getInstance(context), GoogleApiAvailability.getInstance2(), serviceId, clientSettings, null, null);
    }

    @PublicApi
    @SdkVisibility
    public BaseGmsClient(@Annotations.NonNull Context context, @Annotations.NonNull Handler handler, int serviceId, @Annotations.NonNull ClientSettings clientSettings) {
        // This constructor registers no connection callbacks or failure listener.
        super(context, handler, ServiceConnectionManager.getInstance(context), GoogleApiAvailability.getInstance2(), serviceId, null, null);
        this.clientSettings = Preconditions.checkNotNull(clientSettings);
        this.account = clientSettings.getAccount();
        // expandScopes calls the overridable expandImpliedScopes during construction, so an
        // override runs before subclass fields are initialised and must not depend on them.
        this.scopes = expandScopes(clientSettings.getAllScopes());
    }

    @PublicApi
    @Deprecated
    public BaseGmsClient(@Annotations.NonNull Context context, @Annotations.NonNull Looper looper, int serviceId, @Annotations.NonNull ClientSettings clientSettings, @Annotations.NonNull com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedListener, @Annotations.NonNull com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this(context, looper, serviceId, clientSettings, LibraryCallbacks.of(connectedListener), LibraryCallbacks.of(connectionFailedListener));
    }

    @PublicApi
    public BaseGmsClient(@Annotations.NonNull Context context, @Annotations.NonNull Looper looper, int serviceId, @Annotations.NonNull ClientSettings clientSettings, @Annotations.NonNull api.client.ConnectionCallbacks connectedListener, @Annotations.NonNull OnConnectionFailedListener connectionFailedListener) {
        // This public constructor rejects null listeners, unlike the constructor it delegates to.
        this(context, looper, ServiceConnectionManager.getInstance(context), GoogleApiAvailability.getInstance2(), serviceId, clientSettings, Preconditions.checkNotNull(connectedListener), Preconditions.checkNotNull(connectionFailedListener));
    }

    @SdkVisibility
    public BaseGmsClient(@Annotations.NonNull Context context, @Annotations.NonNull Looper looper, @Annotations.NonNull ServiceConnectionManager serviceConnectionManager, @Annotations.NonNull GoogleApiAvailability apiAvailability, int serviceId, @Annotations.NonNull ClientSettings clientSettings, @Annotations.Nullable2 api.client.ConnectionCallbacks connectionCallbacks, @Annotations.Nullable2 OnConnectionFailedListener connectionFailedListener) {
        // Each listener is wrapped in an adapter only when given; null passes through as no
        // callback.
        super(context, looper, serviceConnectionManager, apiAvailability, serviceId, connectionCallbacks == null ? null : new ConnectionCallbacksAdapter(connectionCallbacks), connectionFailedListener == null ? null : new ConnectionFailedAdapter(connectionFailedListener), clientSettings.getAuthenticatedPackageName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        this.scopes = expandScopes(clientSettings.getAllScopes());
    }

    @Override
    @Annotations.NonNull
    @PublicApi
    public AccountInfo[] getRequiredFeatures() {
        // By default no features are required; this is an empty array, never null.
        return new AccountInfo[0];
    }

    @Override
    @Annotations.Nullable2
    public final Account getAccountSafely() {
        return this.account;
    }

    @Override
    @Annotations.Nullable2
    public final Executor getExecutor() {
        return null;
    }

    @Override
    @Annotations.NonNull
    @PublicApi
    public final Set<Scope> getScopesSet() {
        return this.scopes;
    }

    @Annotations.NonNull
    @PublicApi
    public final ClientSettings getClientSettings() {
        return this.clientSettings;
    }

    /**
     * Subclass hook. It may return a subset of the given scopes; the default returns the same set
     * unchanged.
     */
    @Annotations.NonNull
    @PublicApi
    public Set<Scope> expandImpliedScopes(@Annotations.NonNull Set<Scope> scopes) {
        return scopes;
    }

    @Override
    @Annotations.NonNull
    @PublicApi
    public Set<Scope> getRequiredScopes() {
        // Scopes are reported only when sign-in is required; otherwise the result is an empty
        // immutable set.
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    /**
     * An override may only narrow the scopes. For input {A, B}, returning {A} is accepted, while
     * returning {A, C} throws IllegalStateException.
     */
    public final Set<Scope> expandScopes(@Annotations.NonNull Set<Scope> set) {
        Set<Scope> expandImpliedScopes = expandImpliedScopes(set);
        for (Scope scope : expandImpliedScopes) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        // The result may be the very set that was passed in.
        return expandImpliedScopes;
    }

    // ---- The service hooks under the names this client's subclasses use, the base's hooks bridged to
    // them, and the rest of the library's Api.Client. No Play services binding is made here: connect
    // reports its outcome without binding.

    /** The service interface behind the binder (a local object or a proxy). */
    public abstract T createServiceInterface(@Annotations.NonNull android.os.IBinder binder);

    /** The descriptor of the service interface. */
    @Annotations.NonNull
    public abstract String getServiceDescriptor();

    /** The action that starts the service. */
    @Annotations.NonNull
    public abstract String getStartServiceAction();

    @Override
    public T asInterface(android.os.IBinder binder) {
        return createServiceInterface(binder);
    }

    @Override
    public String getInterfaceDescriptor() {
        return getServiceDescriptor();
    }

    @Override
    public String getStartAction() {
        return getStartServiceAction();
    }

    @Override
    public int getServiceVersion() {
        return getMinApkVersion();
    }

    /** The lowest Play services version the service needs: by default this client's own version. */
    @Override
    public int getMinApkVersion() {
        return GoogleApiAvailability.gmsVersion;
    }

    /** Extra arguments sent with the service request; none by default. */
    @Annotations.NonNull
    public android.os.Bundle getExtraArgs() {
        return new android.os.Bundle();
    }

    /** Whether the client reports connection telemetry; not by default. */
    public boolean usesClientTelemetry() {
        return false;
    }

    /** The features the API's calls need; none by default. */
    @Annotations.NonNull
    public AccountInfo[] getRequiredFeatures2() {
        return new AccountInfo[0];
    }

    /** Ready once connected. */
    @Override
    public boolean isReady() {
        return isConnected();
    }

    @Annotations.Nullable2
    private String lastDisconnectMessage;

    /**
     * Reports the outcome of a connection attempt to the callbacks, on the client's looper: the
     * availability check's code when Play services can't serve the client, else API_UNAVAILABLE (16), as no
     * service is bound in this build.
     */
    @Override
    public void connect(@Annotations.NonNull com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        Preconditions.checkNotNull(callbacks);
        GoogleApiAvailability availability = getAvailability() != null ? getAvailability() : GoogleApiAvailability.getInstance2();
        int code = availability.checkAvailability(context, getMinApkVersion());
        com.google.android.gms.common.ConnectionResult result = new com.google.android.gms.common.ConnectionResult(code != 0 ? code : 16);
        handler.post(() -> callbacks.onReportServiceBinding(result));
    }

    @Override
    public void disconnect(@Annotations.NonNull String reason) {
        this.lastDisconnectMessage = reason;
        disconnect();
    }

    @Override
    @Annotations.Nullable2
    public String getLastDisconnectMessage() {
        return lastDisconnectMessage;
    }

    @Override
    public void dump(@Annotations.NonNull String prefix, @Annotations.Nullable2 java.io.FileDescriptor fd, @Annotations.NonNull java.io.PrintWriter writer, @Annotations.Nullable2 String[] args) {
        writer.append(prefix).append("connected=").println(isConnected());
        writer.append(prefix).append("connecting=").println(isConnecting());
        writer.append(prefix).append("lastFailure=").println(getLastFailure());
    }

    /**
     * Asks the service broker for the service. With no broker bound (connect binds none here) there is no one
     * to ask; a bound broker can't be asked, as the library's GetServiceRequest has no public constructor.
     */
    @Override
    public void getRemoteService(@Annotations.Nullable2 com.google.android.gms.common.internal.IAccountAccessor accountAccessor, @Annotations.Nullable2 Set<Scope> scopes) {
        if (getServiceBrokerBinder() == null) {
            return;
        }
        throw new IllegalStateException("No service request can be sent: GetServiceRequest's constructor is package-private");
    }

    /** This client keeps no sign-in, so a sign-out is done at once. */
    @Override
    public void onUserSignOut(@Annotations.NonNull com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    /** Not a sign-in API: it has no sign-in intent. */
    @Override
    @Annotations.NonNull
    public android.content.Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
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
    @Annotations.NonNull
    public String getEndpointPackageName() {
        return GoogleApiAvailability.GMS_PACKAGE_NAME;
    }

    @Override
    @Annotations.NonNull
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return getScopesSet();
    }

    /**
     * The features the connected service offers, which come with the service's connection info; this client
     * keeps none (no service is bound here), so they are unknown: null.
     */
    @Override
    @Annotations.Nullable2
    public com.google.android.gms.common.Feature[] getAvailableFeatures() {
        return null;
    }
}
