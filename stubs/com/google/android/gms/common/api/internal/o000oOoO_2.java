// Stand-in for an obfuscated name of Play services' connecting state of GoogleApiClientImpl (the state
// in which the client's APIs are being connected); no served artifact holds it under this name. Only
// the members the tree's api.client copies call, written from those calls.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import app.certificates.GooglePlayAvailability;
import app.service.util.AccountAccessor;
import app.service.util.ClientSettings;
import app.service.util.ResolveAccountResponse;
import signin2.SignInResponse;
import signinclient.SignInClient;

public class o000oOoO_2 implements o00Oo0_2 {
    /** The state manager this state belongs to. */
    public final o00Ooo_2 manager;

    /** The client's context, its availability checker and settings (null when it has none). */
    public final Context context;
    public final GooglePlayAvailability availability;
    public final ClientSettings settings;

    /** The sign-in client, or null when the client does not sign in. */
    public final SignInClient signInClient;

    /** Whether the client signs in before its APIs are connected. */
    public boolean signInNeeded;

    /** Whether a failed sign-in may be passed over (the APIs connect without it). */
    public final boolean signInOptional;

    /** The scopes and account the APIs are connected with; set by a sign-in. */
    public Set<Scope> scopes = Collections.emptySet();
    public IAccountAccessor account;

    /** The failure connecting ended in, or null. */
    public ConnectionResult failure;

    /** Whether connecting is over. */
    public boolean finished;

    public o000oOoO_2(o00Ooo_2 manager) {
        this(manager, null, GooglePlayAvailability.getInstance(), null, null, false);
    }

    public o000oOoO_2(o00Ooo_2 manager, Context context, GooglePlayAvailability availability,
            ClientSettings settings, SignInClient signInClient, boolean signInOptional) {
        this.manager = manager;
        this.context = context;
        this.availability = availability;
        this.settings = settings;
        this.signInClient = signInClient;
        this.signInNeeded = signInClient != null;
        this.signInOptional = signInOptional;
    }

    /** The state manager's lock. */
    public static Lock OooOoO(o000oOoO_2 state) {
        return state.manager.lock;
    }

    /** The state manager. */
    public static o00Ooo_2 OooOo0(o000oOoO_2 state) {
        return state.manager;
    }

    /** The client's settings. */
    public static ClientSettings OooOo0O(o000oOoO_2 state) {
        return state.settings;
    }

    /** The sign-in client. */
    public static SignInClient OooOo(o000oOoO_2 state) {
        return state.signInClient;
    }

    /** The availability checker. */
    public static GooglePlayAvailability OooOo00(o000oOoO_2 state) {
        return state.availability;
    }

    /** The client's context. */
    public static Context OooOOoo(o000oOoO_2 state) {
        return state.context;
    }

    /** Whether the client signs in. */
    public static boolean Oooo000(o000oOoO_2 state) {
        return state.signInNeeded;
    }

    /** The scopes the APIs are connected with. */
    public static Set<Scope> OooOoO0(o000oOoO_2 state) {
        return state.scopes;
    }

    /** The account the APIs are connected with, or null. */
    public static IAccountAccessor OooOo0o(o000oOoO_2 state) {
        return state.account;
    }

    /** Whether the given sign-in failure may be passed over. */
    public static boolean Oooo0(o000oOoO_2 state, ConnectionResult result) {
        return state.signInOptional;
    }

    /** Goes on without sign-in: no account, no signed-in scopes. */
    public static void OooOoOO(o000oOoO_2 state) {
        state.signInNeeded = false;
        state.scopes = Collections.emptySet();
        state.account = null;
    }

    /** Ends connecting unless it failed. */
    public static void OooOooo(o000oOoO_2 state) {
        if (state.failure == null) {
            state.finished = true;
        }
    }

    /** Ends connecting with the given failure; the sign-in client is let go. */
    public static void OooOoo(o000oOoO_2 state, ConnectionResult result) {
        state.failure = result;
        state.finished = true;
        if (state.signInClient != null) {
            state.signInClient.disconnect();
        }
    }

    /** Takes a sign-in's response: its account on success, else its failure. */
    public static void OooOoo0(o000oOoO_2 state, SignInResponse response) {
        ConnectionResult result = response.getConnectionResult();
        ResolveAccountResponse accountResponse = response.getResolveAccountResponse();
        if (result.isSuccess() && accountResponse != null) {
            result = accountResponse.getConnectionResult();
        }
        if (result.isSuccess()) {
            AccountAccessor accessor = accountResponse == null ? null : accountResponse.getAccountAccessor();
            state.account = accessor == null ? null : IAccountAccessor.Stub.asInterface(accessor.asBinder());
            if (state.settings != null) {
                state.scopes = state.settings.getScopes();
            }
            OooOooo(state);
        } else if (Oooo0(state, result)) {
            OooOoOO(state);
            OooOooo(state);
        } else {
            OooOoo(state, result);
        }
    }
}
