// Stand-in for an obfuscated name of Play services' connecting state of GoogleApiClientImpl (the state
// in which the client's APIs are being connected); no served artifact holds it under this name. Only
// the members the tree's api.client copies call, written from those calls.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;

public class o000oOoO_2 implements o00Oo0_2 {
    /** The state manager this state belongs to. */
    public final o00Ooo_2 manager;

    public o000oOoO_2(o00Ooo_2 manager) {
        this.manager = manager;
    }

    /** The state manager's lock. */
    public static Lock OooOoO(o000oOoO_2 state) {
        return state.manager.lock;
    }

    /** The state manager. */
    public static o00Ooo_2 OooOo0(o000oOoO_2 state) {
        return state.manager;
    }
}
