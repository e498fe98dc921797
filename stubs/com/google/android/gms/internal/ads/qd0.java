// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class qd0 implements zu3 {
    public final Context context;

    public qd0(Context context) {
        this.context = context;
    }

    public Context OooO0O0() {
        return context;
    }

    @Override
    public Object OooO00o() {
        return context;
    }
}
