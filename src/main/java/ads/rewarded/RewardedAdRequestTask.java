/*
 * Does the same deferred load as RewardedAdLoadTask, but for a plain AdRequest, and is submitted
 * by RewardedAd.loadAd. run builds a j20 for the ad unit and calls OooOOO with request.getImpl()
 * and the callback.
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.fz;
import com.google.android.gms.internal.ads.j20;

import ads.core.AdRequest;

/**
 * Async load {@link RewardedAd} request.
 */
public final class RewardedAdRequestTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AdLoadCallback callback;

    public RewardedAdRequestTask(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        final String adUnitId = this.adUnitId;
        final AdRequest request = this.request;
        final AdLoadCallback callback = this.callback;

        try {
            new j20(context, adUnitId).OooOOO(request.getImpl(), callback);
        } catch (IllegalStateException ignored) {
            // The IllegalStateException is passed on with the label "RewardedAd.load" instead of
            // being rethrown, so it does not escape run.
            fz.OooO0OO(context)
                    .OooO00o(ignored, "RewardedAd.load");
        }
    }
}
