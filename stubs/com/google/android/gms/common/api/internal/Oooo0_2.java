// Stand-in for an obfuscated name of Play services' connected state of GoogleApiClientImpl (the state
// a client is in once its APIs are connected); no served artifact holds it under this name. Only the
// members the tree's api.client copies call, written from those calls.
package com.google.android.gms.common.api.internal;

public class Oooo0_2 implements o00Oo0_2 {
    /** The state manager this state belongs to. */
    public final o00Ooo_2 manager;

    public Oooo0_2(o00Ooo_2 manager) {
        this.manager = manager;
    }

    /** The state manager. */
    public static o00Ooo_2 OooO(Oooo0_2 state) {
        return state.manager;
    }
}
