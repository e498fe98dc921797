// Stand-in for an obfuscated name of Play services' GoogleApiClientImpl (the client that connects a
// set of APIs), which the tree's api.client copies take and call; no served artifact holds it under
// this name. Only the members the tree calls, written from those calls.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Set;

public class o00O0O_2 {
    public final Context context;

    /** Whether the client is connected. */
    public volatile boolean connected;

    /** The id of the last message its handler passed on (1 or 2), 0 before any. */
    public volatile int lastMessage;

    /** The scopes the client's APIs are connected with. */
    public volatile Set<Scope> OooOOoo = Collections.emptySet();

    /** The hint the client was connected with. */
    public volatile Bundle connectionHint;

    public o00O0O_2(Context context) {
        this.context = context;
    }

    /** Whether the client is connected. */
    public boolean OooOo0() {
        return connected;
    }

    /** Disconnects the client. */
    public void OooO() {
        connected = false;
    }

    /** Connects the client; with no APIs of its own to wait for, it is connected at once. */
    public void OooO0oO() {
        connected = true;
    }

    /** The client's context. */
    public static Context Oooo0O0(o00O0O_2 client) {
        return client.context;
    }

    /** Handler message 1. */
    public static void Oooo0oo(o00O0O_2 client) {
        client.lastMessage = 1;
    }

    /** Handler message 2. */
    public static void Oooo0oO(o00O0O_2 client) {
        client.lastMessage = 2;
    }

    /**
     * Settles the pending status with success once the given client is connected and, when asked,
     * reconnects that client.
     */
    public static void Oooo0o(o00O0O_2 client, GoogleApiClient apiClient, BasePendingResult<Status> result, boolean reconnect) {
        result.setResult(Status.RESULT_SUCCESS);
        if (reconnect) {
            apiClient.reconnect();
        }
    }

    /** Told that the client is connected, with the connection hint. */
    public void OooO0OO(Bundle hint) {
        connectionHint = hint;
        connected = true;
    }
}
