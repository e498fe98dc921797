// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public interface no2 {
    void OooO00o(int event, long startMillis, String detail);

    void OooO0O0(int event, long startMillis);
}
