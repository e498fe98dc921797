// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

/** Reads flags: the value of a flag is its default. */
public class zg {
    public Object OooO0O0(sg flag) {
        return flag.OooO0o0();
    }
}
