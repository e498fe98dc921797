// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public class ui1 implements zu3 {
    public ti1 OooO00o() {
        return new ti1();
    }
}
