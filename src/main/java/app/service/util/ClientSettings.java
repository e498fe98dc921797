/*
 * Holds the settings a client connects with: account, base scopes, extra scopes per API, popup
 * gravity and view, package names, sign-in options and a pending request code. The full
 * constructor turns null inputs into empty or default values and computes the union of all scopes
 * once, while getScopesForApi builds a single API's union on demand. Builder fills only the
 * account, scopes, package names and sign-in options. toLibrarySettings and fromLibrary convert to
 * and from the library's ClientSettings; going through fromLibrary folds per-API scopes into the
 * base set and drops the sign-in options.
 */
package app.service.util;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import com.google.android.gms.common.api.OooO0OO_2;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import annotation.PublicApi;
import app.compat.SdkVisibility;
import nullness.NonNull;
import nullness.Nullable2;
import com.google.android.gms.signin.SignInOptions;

@PublicApi
@SdkVisibility
public final class ClientSettings {

    /**
     * Union of scopes and every API's extra scopes, fixed at construction and unmodifiable.
     */
    public final Set<Scope> allScopes;
    public final String clientPackageName;
    public final int popupGravity;
    public final String authenticatedPackageName;
    /**
     * Never null after construction; the caller's map is kept rather than copied, so later edits
     * to it reach getScopesForApi but not allScopes.
     */
    public final Map<com.google.android.gms.common.api.Api<?>, ScopeSet> apiOptions;
    public final SignInOptions connectionOptions;

    @Nullable
    public final Account account;

    @Nullable
    public final View view;
    public final Set<Scope> scopes;

    /**
     * The only field meant to change after construction; null until setPendingRequestCode runs.
     */
    public Integer pendingRequestCode;

    @PublicApi
    public ClientSettings(@NonNull Account account, @NonNull Set<Scope> scopes,
                          @NonNull Map<com.google.android.gms.common.api.Api<?>, ScopeSet> apiOptions,
                          int popupGravity, @Nullable View view, @NonNull String clientPackageName,
                          @NonNull String authenticatedPackageName,
                          @Nullable SignInOptions connectionOptions) {
        // Delegates to the full constructor with false as the final argument.
        this(account, scopes, apiOptions, popupGravity, view, clientPackageName,
                authenticatedPackageName, connectionOptions, false);
    }

    @NonNull
    @PublicApi
    public static ClientSettings createDefault(@NonNull Context context) {
        return new OooO0OO_2.OooO00o_2(context).OooOOOo();
    }

    @Deprecated
    @Nullable2
    @PublicApi
    public String getAccountName() {
        return account != null ? account.name : null;
    }

    @NonNull
    @PublicApi
    public Account getAccountOrDefault() {
        // With no account set, a placeholder account of type "com.google" is returned, so the
        // result is never null.
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    @NonNull
    @PublicApi
    public Set<Scope> getScopesForApi(@NonNull com.google.android.gms.common.api.Api<?> api) {
        // Example: base {A} and an API set {B} give a new mutable set {A, B}; a missing or empty
        // API set returns the shared unmodifiable base set itself.
        ScopeSet apiScopeSet = apiOptions.get(api);
        if (apiScopeSet == null || apiScopeSet.scopes.isEmpty()) {
            return scopes;
        }
        Set<Scope> result = new HashSet<>(scopes);
        result.addAll(apiScopeSet.scopes);
        return result;
    }

    public ClientSettings(@Nullable Account account, @NonNull Set<Scope> scopes,
                   @NonNull Map<com.google.android.gms.common.api.Api<?>, ScopeSet> apiOptions, int popupGravity,
                   @Nullable View view, @NonNull String clientPackageName,
                   @NonNull String authenticatedPackageName,
                   @Nullable SignInOptions connectionOptions, boolean includeAuth) {
        this.account = account;
        // The unmodifiable wrapper is a view over the caller's set, so later changes to that set
        // show through getScopes.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        this.apiOptions =
                apiOptions == null ? Collections.emptyMap() : apiOptions;
        this.view = view;
        this.popupGravity = popupGravity;
        this.clientPackageName = clientPackageName;
        this.authenticatedPackageName = authenticatedPackageName;
        // Falls back to SignInOptions.zaa, so getConnectionOptions never returns null.
        this.connectionOptions =
                connectionOptions == null ? SignInOptions.zaa : connectionOptions;

        // Base scopes plus the extra scopes of every API.
        Set<Scope> allScopes = new HashSet<>(this.scopes);
        // The set is a HashSet, so a scope listed both in the base set and for an API, or for
        // several APIs, appears once.
        for (ScopeSet scopeSet : this.apiOptions.values()) {
            allScopes.addAll(scopeSet.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(allScopes);
    }

    @NonNull
    @PublicApi
    public Set<Scope> getScopes() {
        return scopes;
    }

    @Nullable2
    @PublicApi
    public Account getAccount() {
        return account;
    }

    @NonNull
    @PublicApi
    public Set<Scope> getAllScopes() {
        return allScopes;
    }

    @PublicApi
    public int getPopupGravity() {
        return popupGravity;
    }

    @NonNull
    @PublicApi
    public String getClientPackageName() {
        return clientPackageName;
    }

    @Nullable2
    @PublicApi
    public View getView() {
        return view;
    }

    @NonNull
    public final SignInOptions getConnectionOptions() {
        return connectionOptions;
    }

    @Nullable2
    public final Integer getPendingRequestCode() {
        return pendingRequestCode;
    }

    @NonNull
    public final Map<com.google.android.gms.common.api.Api<?>, ScopeSet> getApiOptions() {
        return apiOptions;
    }

    @Nullable2
    public final String getAuthenticatedPackageName() {
        return authenticatedPackageName;
    }

    public final void setPendingRequestCode(@NonNull Integer pendingRequestCode) {
        this.pendingRequestCode = pendingRequestCode;
    }

    @PublicApi
    public static final class Builder {
        @Nullable
        public Account account;
        public androidx.collection.ArraySet<Scope> scopes;
        public String clientPackageName;
        public String authenticatedPackageName;
        /**
         * Starts at the same default that the constructor uses for null sign-in options.
         */
        public SignInOptions connectionOptions = SignInOptions.zaa;

        @NonNull
        @PublicApi
        public ClientSettings build() {
            // No per-API options, gravity 0 and no view. Scopes stay null, and so empty, unless
            // addScopes ran. The built object wraps this ArraySet, so a later addScopes call
            // changes its getScopes but not its getAllScopes.
            return new ClientSettings(account, scopes, null, 0, null,
                    clientPackageName, authenticatedPackageName, connectionOptions, false);
        }

        @NonNull
        public final Builder addScopes(@NonNull Collection<Scope> scopes) {
            // Created on first use; repeated calls add to the same set, and duplicate scopes are
            // kept once.
            if (this.scopes == null) {
                this.scopes = new androidx.collection.ArraySet<>();
            }
            this.scopes.addAll(scopes);
            return this;
        }

        @NonNull
        @PublicApi
        public Builder setClientPackageName(@NonNull String clientPackageName) {
            this.clientPackageName = clientPackageName;
            return this;
        }

        @NonNull
        public final Builder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        @NonNull
        public final Builder setAuthenticatedPackageName(@NonNull String authenticatedPackageName) {
            this.authenticatedPackageName = authenticatedPackageName;
            return this;
        }
    }

    /**
     * The same settings as the library's ClientSettings, which the real Api.AbstractClientBuilder
     * builds clients from: account, scopes, each API's extra scopes, popup gravity and view, package
     * names, sign-in options and the pending request code.
     */
    public com.google.android.gms.common.internal.ClientSettings toLibrarySettings() {
        // Each API's ScopeSet is rewrapped as a zab over the same scopes.
        Map<com.google.android.gms.common.api.Api<?>, com.google.android.gms.common.internal.zab> perApi = new java.util.HashMap<>();
        for (Map.Entry<com.google.android.gms.common.api.Api<?>, ScopeSet> entry : apiOptions.entrySet()) {
            perApi.put(entry.getKey(), new com.google.android.gms.common.internal.zab(entry.getValue().scopes));
        }
        com.google.android.gms.common.internal.ClientSettings settings = new com.google.android.gms.common.internal.ClientSettings(
                account, scopes, perApi, popupGravity, view, clientPackageName, authenticatedPackageName, connectionOptions);
        // Set after construction because the library constructor takes no request code; it is
        // passed on as it is, even when null.
        settings.zae(pendingRequestCode);
        return settings;
    }

    /**
     * The tree's settings for the library's (which the library's client builders are given): the account, all
     * the scopes asked for (the per-API scopes folded in), the popup gravity and view, and the client's
     * package as both package names.
     */
    @NonNull
    public static ClientSettings fromLibrary(@NonNull com.google.android.gms.common.internal.ClientSettings settings) {
        // The requested scopes are copied into a new HashSet the result owns. Because null per-API
        // options become an empty map, allScopes ends up equal to scopes. The real client package
        // name fills both package fields, and null sign-in options fall back to the default.
        return new ClientSettings(settings.getAccount(), new HashSet<>(settings.getAllRequestedScopes()), null,
                settings.getGravityForPopups(), settings.getViewForPopups(), settings.getRealClientPackageName(),
                settings.getRealClientPackageName(), null, false);
    }
}
