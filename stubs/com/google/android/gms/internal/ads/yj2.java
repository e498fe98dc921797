// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public class yj2 {
    private Object settings;
    private boolean success;

    public Object OooOO0() {
        return settings;
    }

    public void o00Ooo(boolean success) {
        this.success = success;
    }
}
