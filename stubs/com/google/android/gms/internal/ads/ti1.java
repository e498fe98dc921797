// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public class ti1 {
    public f13 OooO0O0(q00 response) {
        return v03.OooO0oo(response);
    }
}
