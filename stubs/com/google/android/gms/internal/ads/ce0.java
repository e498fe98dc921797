// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public class ce0 implements zu3 {
    public final n60 config;

    public ce0(n60 config) {
        this.config = config;
    }

    public n60 OooO0O0() {
        return config;
    }

    @Override
    public Object OooO00o() {
        return config;
    }
}
