// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

/** Thrown when a dynamically loaded module is missing. */
public class zzbzr extends Exception {
    public zzbzr(String message) {
        super(message);
    }
}
