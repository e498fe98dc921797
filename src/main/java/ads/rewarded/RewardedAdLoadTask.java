/*
 * Holds the load from RewardedAd.loadAdManager so it can be submitted through x50.OooO0O0.execute.
 * run builds a j20 for the ad unit and passes the request's getImpl value and the callback to
 * OooOOO. An IllegalStateException from that call is not rethrown; it is handed, with the label
 * "RewardedAd.loadAdManager", to fz.OooO0OO(context).OooO00o.
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.fz;
import com.google.android.gms.internal.ads.j20;

import app.ads.manager.AdManagerRequest;

/**
 * Async load {@link RewardedAd} request.
 */
public final class RewardedAdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdManagerRequest request;
    public final AdLoadCallback callback;

    public RewardedAdLoadTask(Context context, String adUnitId, AdManagerRequest request, AdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        final String adUnitId = this.adUnitId;
        final AdManagerRequest request = this.request;
        final AdLoadCallback callback = this.callback;

        // Only IllegalStateException is caught here; any other exception still leaves run.
        try {
            new j20(context, adUnitId).OooOOO(request.getImpl(), callback);
        } catch (IllegalStateException ignored) {
            fz.OooO0OO(context)
                    .OooO00o(ignored, "RewardedAd.loadAdManager");
        }
    }
}
