// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public class ti {
    public static final sg OooO0o = new sg(Boolean.FALSE);
    public static final sg OooOO0O = new sg(Boolean.FALSE);
    public static final sg OooOO0o = new sg(Boolean.FALSE);
}
