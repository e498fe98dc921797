// Stand-in for an obfuscated name of Play services' connection-state manager of GoogleApiClientImpl
// (it holds the client's lock and current connection state); no served artifact holds it under this
// name. Only the members the tree's api.client copies call, written from those calls.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.Lock;

import api.client.ClientGuardedTask;
import api.client.StateManagerHandler;
import java.util.concurrent.locks.ReentrantLock;

public class o00Ooo_2 {
    public final Lock lock = new ReentrantLock();

    /** The current connection state. */
    public volatile o00Oo0_2 state;

    /** The client whose connection state this manager holds (its requested scopes are set on it). */
    public final o00O0O_2 o0o0Oo00;

    /** Told when the client is connected: the same client. */
    public final o00O0O_2 o0o0O0OO;

    /** Runs the tasks handed to the manager on the main looper. */
    public final StateManagerHandler handler;

    public o00Ooo_2(o00O0O_2 client) {
        this.o0o0Oo00 = client;
        this.o0o0O0OO = client;
        this.handler = new StateManagerHandler(this, Looper.getMainLooper());
    }

    /** Hands a task to the manager's handler, which runs it under the lock while its state is current. */
    public void OooO0o(ClientGuardedTask task) {
        handler.sendMessage(handler.obtainMessage(1, task));
    }

    /** The manager's lock. */
    public static Lock OooO0O0(o00Ooo_2 manager) {
        return manager.lock;
    }

    /** The current connection state. */
    public static o00Oo0_2 OooO00o(o00Ooo_2 manager) {
        return manager.state;
    }

    /** Rethrows an exception of a connection callback on the main thread. */
    public void OooOo00(final RuntimeException exception) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                throw exception;
            }
        });
    }
}
