// Stand-in for an obfuscated name of Play services' per-API connection of GoogleApiManager (it holds
// one API client and runs the calls queued for it), which the tree's api.client copies take and call;
// no served artifact holds it under this name. Only the members the tree calls, written from those calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

public class o00oO0o_2<O> {
    /** The manager this connection belongs to. */
    public final OooO0o_2 o0o0O0O;

    /** The API client this connection holds. */
    public final Api.Client client;

    /** The last state change handed to this connection (a connection-suspended cause). */
    public int state;

    /** The last connection failure handed to this connection. */
    public ConnectionResult failure;

    public o00oO0o_2(OooO0o_2 manager, Api.Client client) {
        this.o0o0O0O = manager;
        this.client = client;
    }

    /** The API client of the connection. */
    public static Api.Client OooOOo(o00oO0o_2<?> connection) {
        return connection.client;
    }

    /** Takes a connection-suspended cause. */
    public static void OooOo(o00oO0o_2<?> connection, int cause) {
        connection.state = cause;
    }

    /** Takes a connection that was established: no failure is left. */
    public static void OooOo0o(o00oO0o_2<?> connection) {
        connection.failure = null;
    }

    /** Takes a connection failure. */
    public final void Oooo00O(ConnectionResult result) {
        this.failure = result;
    }
}
