// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Reports caught exceptions; here to the log. */
public class fz {
    public static fz OooO0OO(Context context) {
        return new fz();
    }

    public void OooO00o(Throwable t, String where) {
        Log.w("Ads", where, t);
    }
}
