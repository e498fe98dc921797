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
        implements com.google.android.gms.common.api.OooO00o_2.OooOO0_2, ReadyCheck {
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
    public BaseGmsClient(@Annotations.NonNull Context context, @Annotations.NonNull Looper looper, int serviceId, @Annotations.NonNull ClientSettings clientSettings, @Annotations.NonNull com.google.android.gms.common.api.OooO0OO_2.OooO0O0_2 connectedListener, @Annotations.NonNull com.google.android.gms.common.api.OooO0OO_2.OooO0OO_3 connectionFailedListener) {
        this(context, looper, serviceId, clientSettings, (ConnectionCallbacks) connectedListener, (OnConnectionFailedListener) connectionFailedListener);
    }

    @PublicApi
    public BaseGmsClient(@Annotations.NonNull Context context, @Annotations.NonNull Looper looper, int serviceId, @Annotations.NonNull ClientSettings clientSettings, @Annotations.NonNull ConnectionCallbacks connectedListener, @Annotations.NonNull OnConnectionFailedListener connectionFailedListener) {
        // This public constructor rejects null listeners, unlike the constructor it delegates to.
        this(context, looper, ServiceConnectionManager.getInstance(context), GoogleApiAvailability.getInstance2(), serviceId, clientSettings, Preconditions.checkNotNull(connectedListener), Preconditions.checkNotNull(connectionFailedListener));
    }

    @SdkVisibility
    public BaseGmsClient(@Annotations.NonNull Context context, @Annotations.NonNull Looper looper, @Annotations.NonNull ServiceConnectionManager serviceConnectionManager, @Annotations.NonNull GoogleApiAvailability apiAvailability, int serviceId, @Annotations.NonNull ClientSettings clientSettings, @Annotations.Nullable2 ConnectionCallbacks connectionCallbacks, @Annotations.Nullable2 OnConnectionFailedListener connectionFailedListener) {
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
}
