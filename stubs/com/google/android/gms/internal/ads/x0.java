// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public class x0 {
    public final Object result;
    public final Object cacheEntry;

    public x0(Object result, Object cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public static x0 OooO0O0(Object result, Object cacheEntry) {
        return new x0(result, cacheEntry);
    }
}
