// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public class l1 {
    public static Object OooO0O0(m0 response) {
        return null;
    }
}
