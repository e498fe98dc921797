// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Loads a full-screen ad; nothing is loaded here. */
public class v20 {
    public final Context context;
    public final String adUnitId;

    public v20(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void OooOOO(Object request, Object callback) {
    }
}
