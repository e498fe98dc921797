// Stand-in for an obfuscated name of Play services' connection-state manager of GoogleApiClientImpl
// (it holds the client's lock and current connection state); no served artifact holds it under this
// name. Only the members the tree's api.client copies call, written from those calls.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class o00Ooo_2 {
    public final Lock lock = new ReentrantLock();

    /** The current connection state. */
    public volatile o00Oo0_2 state;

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
