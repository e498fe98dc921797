/*
 * A callback that passes the stored context and adapter name, plus the code it receives, to
 * AdsUtil.notifyChannel, then reports success.
 */
package app.ads3;

import android.content.Context;

import com.google.android.gms.internal.ads.a60;

import app.ads2.ServiceLocator;

public final class ChannelNotifyCallback implements a60 {
    public final Context context;
    public final String  adapterName;

    public ChannelNotifyCallback(Context context, String adapterName) {
        this.context = context;
        this.adapterName = adapterName;
    }

    @Override
    public final boolean OooOOO0(String code) {
        ServiceLocator.getAdsUtil();
        AdsUtil.notifyChannel(context, adapterName, code);
        // Every call returns true; notifyChannel's outcome is never checked.
        return true;
    }
}
