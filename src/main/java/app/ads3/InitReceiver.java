/*
 * On any broadcast, calls h60.OooO() and then ReceiverHelper.handleInit with the context; the
 * constructor arguments are accepted but not kept.
 */
package app.ads3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.h60;

public final class InitReceiver extends BroadcastReceiver {
    public InitReceiver(AdWebHelper adWebHelper, ReservedHolder reservedHolder) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        h60.OooO();
        ReceiverHelper.handleInit(context);
    }
}
