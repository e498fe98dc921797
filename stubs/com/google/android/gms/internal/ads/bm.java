// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class bm {
    /** Wraps a binder; null gives null. */
    public static cm o0O00O(IBinder binder) {
        return binder == null ? null : new cm(binder);
    }
}
