/*
 * Wraps one RewardedInterstitialAd.load request as a Runnable for the flagged path. When run, it
 * builds a v20 from the stored context and ad unit id, then calls OooOOO with the request's impl
 * and the callback.
 */
package app.ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.fz;
import com.google.android.gms.internal.ads.v20;

import ads.core.AdRequest;

public final class RewardedInterstitialLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final RewardedInterstitialLoadCallback callback;

    public RewardedInterstitialLoadTask(Context context, String adUnitId, AdRequest request, RewardedInterstitialLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;

        // Only IllegalStateException is caught here, and any other exception thrown by v20 or
        // OooOOO escapes run to whatever executes the task.
        try {
            new v20(context, this.adUnitId).OooOOO(this.request.getImpl(), this.callback);
        } catch (IllegalStateException e) {
            fz.OooO0OO(context).OooO00o(e, "RewardedInterstitialAd.load");
        }
    }
}
