// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class av3 {
    /** The package of a browser that handles custom tabs; none is known here. */
    public static String OooO00o(Context context) {
        return null;
    }
}
