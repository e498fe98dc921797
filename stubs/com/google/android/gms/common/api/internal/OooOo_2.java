// Stand-in for an obfuscated name of Play services' composite API client (one client built from two
// halves that each report a connection result), whose connection listeners the tree's api.client
// copies are; no served artifact holds it under this name. Only the members the tree calls, written
// from those calls.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class OooOo_2 {
    public final Lock lock = new ReentrantLock();

    /** The callbacks told of the whole client's connection. */
    public final GoogleApiClient.ConnectionCallbacks callbacks;

    /** The connection results of the two halves, null until each reports. */
    public ConnectionResult firstResult;
    public ConnectionResult secondResult;

    /** The connection hint handed over with the first half's connection. */
    public Bundle hint;

    /** Whether a suspension was already passed on. */
    public boolean suspended;

    public OooOo_2(GoogleApiClient.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** The client's lock. */
    public static Lock OooOo0o(OooOo_2 client) {
        return client.lock;
    }

    /** Keeps the connection hint. */
    public static void OooOoo0(OooOo_2 client, Bundle hint) {
        client.hint = hint;
    }

    /** Takes the first half's connection result. */
    public static void OooOo(OooOo_2 client, ConnectionResult result) {
        client.firstResult = result;
    }

    /** Takes the second half's connection result. */
    public static void OooOoO0(OooOo_2 client, ConnectionResult result) {
        client.secondResult = result;
    }

    /** The second half's connection result. */
    public static ConnectionResult OooO0o(OooOo_2 client) {
        return client.secondResult;
    }

    /** Once both halves have reported success, tells the callbacks the client is connected. */
    public static void OooOoo(OooOo_2 client) {
        if (client.firstResult != null && client.secondResult != null
                && client.firstResult.isSuccess() && client.secondResult.isSuccess()) {
            client.callbacks.onConnected(client.hint);
        }
    }

    /** Whether a suspension was already passed on. */
    public static boolean OooOooO(OooOo_2 client) {
        return client.suspended;
    }

    public static void OooOoO(OooOo_2 client, boolean suspended) {
        client.suspended = suspended;
    }

    /** Passes a suspension of one half on to the callbacks. */
    public static void OooOoOO(OooOo_2 client, int cause, boolean lost) {
        client.callbacks.onConnectionSuspended(cause);
    }

    /** The callbacks told of the whole client's connection. */
    public static GoogleApiClient.ConnectionCallbacks OooOo0(OooOo_2 client) {
        return client.callbacks;
    }

    public static GoogleApiClient.ConnectionCallbacks OooOo0O(OooOo_2 client) {
        return client.callbacks;
    }
}
