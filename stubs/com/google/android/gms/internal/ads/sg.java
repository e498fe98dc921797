// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

/** A flag with its default value; no remote values are read here, so the default is its value. */
public class sg {
    public final Object defaultValue;

    public sg(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object OooO0o0() {
        return defaultValue;
    }
}
