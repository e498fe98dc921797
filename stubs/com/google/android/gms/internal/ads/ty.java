// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Generates query info; nothing is generated here. */
public class ty {
    public final Context context;

    public ty(Context context, Object format, Object request) {
        this.context = context;
    }

    public void OooO0O0(Object callback) {
    }
}
