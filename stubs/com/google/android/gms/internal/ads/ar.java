// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Loads a full-screen ad; nothing is loaded here. */
public class ar {
    public final Context context;
    public final String adUnitId;

    public ar(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void OooOO0o(Object request, Object callback) {
    }
}
