// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public class nf2 {
    /** Sends a ping to the url; no network is reached here. */
    public void OooO0OO(String url, Object extras) {
    }
}
