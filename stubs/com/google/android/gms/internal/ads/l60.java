// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Loads a creator from a dynamically loaded module; none is installed here, so it always fails. */
public class l60 {
    public static Object OooO0O0(Context context, String className, k60 converter) throws zzbzr {
        throw new zzbzr("Could not load " + className);
    }
}
