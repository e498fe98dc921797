// Stand-in for an obfuscated Play services internal (its Handler), used by the tree's lifecycle-fragment
// copies; no served artifact holds it under this name. A plain Handler on the given looper.
package com.google.android.gms.internal.common;

import android.os.Handler;
import android.os.Looper;

public class o00Oo0_2 extends Handler {
    public o00Oo0_2(Looper looper) {
        super(looper);
    }
}
