// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class cm {
    public final IBinder binder;

    public cm(IBinder binder) {
        this.binder = binder;
    }
}
