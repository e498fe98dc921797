// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class bh {
    public static final sg o0OOo0o = new sg(Boolean.FALSE);
    public static final sg o0000Oo0 = new sg(Boolean.FALSE);
    public static final sg o00o000 = new sg(Boolean.FALSE);
    public static final sg o00o000o = new sg(Boolean.FALSE);
    public static final sg o0O0OOo = new sg(Boolean.FALSE);
    public static final sg o00000 = new sg(Boolean.FALSE);
    public static final sg o0OO00OO = new sg(Boolean.FALSE);
    public static final sg o0O0OoO = new sg(0);
    public static final sg oo0OOoo = new sg(0);
    public static final sg o00Ooooo = new sg(0);

    /** Loads the flag values for a context; only defaults are held here. */
    public static void OooO00o(Context context) {
    }
}
