// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A handler whose messages pass through OooO00o. */
public class mq2 extends Handler {
    public mq2(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message message) {
        OooO00o(message);
    }

    public void OooO00o(Message message) {
        super.dispatchMessage(message);
    }
}
