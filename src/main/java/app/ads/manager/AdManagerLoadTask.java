/*
 * Runnable holding a context, ad unit id, request and loader callback; run builds an ar from the
 * context and ad unit id and calls OooOO0o with the request's getImpl() value and the callback.
 */
package app.ads.manager;

import android.content.Context;

import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.fz;

import ads.core.AdRequest;

public final class AdManagerLoadTask implements Runnable {

    public final String adUnitId;
    public final AdManagerRequest request;
    public final Context context;
    public final AdManagerLoaderBase loaderBase;

    public AdManagerLoadTask(Context context, String adUnitId, AdManagerRequest request, AdManagerLoaderBase loaderBase) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.loaderBase = loaderBase;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequest request = this.request;
        AdManagerLoaderBase loaderBase = this.loaderBase;

        try {
            new ar(context, adUnitId).OooOO0o(request.getImpl(), loaderBase);
        } catch (IllegalStateException e) {
            // An IllegalStateException is not rethrown; it goes to fz.OooO0OO(context).OooO00o
            // with the tag AdManagerInterstitialAd.load, and run returns normally.
            fz.OooO0OO(context).OooO00o(e, "AdManagerInterstitialAd.load");
        }

    }
}
