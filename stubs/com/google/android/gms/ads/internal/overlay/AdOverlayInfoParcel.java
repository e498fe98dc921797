// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no ad is ever served;
// every load ends in its failure callback.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import com.google.android.gms.internal.ads.h01;
import com.google.android.gms.internal.ads.n60;

import ads.banner.AdClickListener;

import app.ads.overlay.AdLauncherIntentInfo;
import app.ads.overlay.OverlayListener;

import app.ads2.InterstitialAdParameter;

/**
 * What an ad overlay shows, as its creator reads it from a parcel. The launcher info and the
 * interstitial parameters are kept; the listeners stay null, since no ad is ever shown.
 */
public class AdOverlayInfoParcel {
    public final AdLauncherIntentInfo o0o00oOO;
    public final InterstitialAdParameter o0o0O0OO;
    public OverlayListener o0o00oo0;
    public AdClickListener o0o00oOo;
    public h01 o0o0OO0;
    public Object o0o0O00O;

    public AdOverlayInfoParcel(AdLauncherIntentInfo launcherInfo, IBinder binder3, IBinder binder4,
            IBinder binder5, IBinder binder6, String string7, boolean flag8, String string9,
            IBinder binder10, int int11, int int12, String string13, n60 value14, String string16,
            InterstitialAdParameter adParameter, IBinder binder18, String string19, IBinder binder20,
            IBinder binder21, IBinder binder22, IBinder binder23, String string24, String string25,
            IBinder binder26, IBinder binder27) {
        this.o0o00oOO = launcherInfo;
        this.o0o0O0OO = adParameter;
    }
}
