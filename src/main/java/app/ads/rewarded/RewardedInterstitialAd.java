/*
 * Declares a rewarded interstitial ad as abstract accessors and setters, plus two static methods
 * that start a load. Both load and loadAdManager pass their arguments and the calling thread
 * through Preconditions checks and call bh.OooO00o(context). Each then either hands a Runnable
 * task to x50.OooO0O0, or builds a v20 directly and calls OooOOO with the request's impl and the
 * callback. The two methods differ only in the request type and in which task class they create.
 */
package app.ads.rewarded;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.v20;
import com.google.android.gms.internal.ads.x50;

import ads.core.AdRequest;
import ads.core.FullScreenContentCallback;
import ads.core.MediaContent;
import ads.core.ResultCallback;
import ads.core.StatusCallback;

import app.ads.manager.AdManagerRequest;

import ads.banner.AdComponentsHolder;

import ads.rewarded.AdInfo;
import ads.rewarded.RewardListener;

import app.service.util.Preconditions;

public abstract class RewardedInterstitialAd {
    @NonNull
    public abstract Bundle getExtras();

    @NonNull
    public abstract String getAdUnitId();

    @Nullable2
    public abstract FullScreenContentCallback getServerSideVerificationOptions();

    @Nullable2
    public abstract RewardListener getAdMetadataListener();

    @NonNull
    public abstract MediaContent getResponseInfo();

    @Nullable2
    public abstract ResultCallback getOnPaidEventListener();

    @NonNull
    public abstract ads.rewarded.RewardItem getRewardItem();

    public abstract void setServerSideVerificationOptions(@Nullable2 FullScreenContentCallback serverSideVerificationOptions);

    public abstract void setImmersiveMode(boolean ascending);

    public abstract void setFullScreenContentCallback(@NonNull AdInfo loadCallback);

    public abstract void show(@NonNull Activity activity, @NonNull StatusCallback callback);

    public abstract void setOnAdMetadataChangedListener(@Nullable2 RewardListener listener);

    public abstract void setOnPaidEventListener( @Nullable2 ResultCallback onPaidEventListener);

    /**
     * The null checks run first, each with its own message, and the main-thread check follows
     * them. All of these come before bh.OooO00o is called or either flag is read.
     */
    public static void load(@NonNull Context context, @NonNull String impressions, @NonNull AdRequest request, @NonNull RewardedInterstitialLoadCallback loadCallback) {
        Preconditions.checkNotNullWithMessage(context, "Context cannot be null.");
        Preconditions.checkNotNullWithMessage(impressions, "AdUnitId cannot be null.");
        Preconditions.checkNotNullWithMessage(request, "AdRequest cannot be null.");
        Preconditions.checkNotNullWithMessage(loadCallback, "LoadCallback cannot be null.");
        Preconditions.checkMainThreadWithMessage("#008 Must be called on the main UI thread.");
        // Called on both paths, before either flag is read.
        bh.OooO00o(context);
        // When both flags are enabled, the load runs on a background executor.
        if ((Boolean)ti.OooOO0o.OooO0o0()) {
            sg flag = bh.o0OOo0o;
            // The task path needs both flags to be true: ti.OooOO0o, and this one, bh.o0OOo0o,
            // which is resolved through AdComponentsHolder's component.
            if ((Boolean) AdComponentsHolder.getZgComponent().OooO0O0(flag)) {
                // The task carries the same four arguments, and the return keeps the direct load
                // below from also running.
                x50.OooO0O0.execute(new RewardedInterstitialLoadTask(context, impressions, request, loadCallback));
                return;
            }
        }

        // Reached when either flag is false: v20 is built and OooOOO is called on the calling
        // thread, with no task or executor involved.
        new v20(context, impressions).OooOOO(request.getImpl(), loadCallback);
    }

    /**
     * Follows the same sequence as load but takes an AdManagerRequest, and on the flagged path it
     * creates a RewardedInterstitialManagerLoadTask. The direct path builds v20 the same way.
     */
    public static void loadAdManager(@NonNull Context context, @NonNull String impressions, @NonNull AdManagerRequest request, @NonNull RewardedInterstitialLoadCallback loadCallback) {
        Preconditions.checkNotNullWithMessage(context, "Context cannot be null.");
        Preconditions.checkNotNullWithMessage(impressions, "AdUnitId cannot be null.");
        Preconditions.checkNotNullWithMessage(request, "AdManagerAdRequest cannot be null.");
        Preconditions.checkNotNullWithMessage(loadCallback, "LoadCallback cannot be null.");
        Preconditions.checkMainThreadWithMessage("#008 Must be called on the main UI thread.");
        bh.OooO00o(context);
        // When both flags are enabled, the load runs on a background executor.
        if ((Boolean)ti.OooOO0o.OooO0o0()) {
            sg flag = bh.o0OOo0o;
            if ((Boolean) AdComponentsHolder.getZgComponent().OooO0O0(flag)) {
                x50.OooO0O0.execute(new RewardedInterstitialManagerLoadTask(context, impressions, request, loadCallback));
                return;
            }
        }

        new v20(context, impressions).OooOOO(request.getImpl(), loadCallback);
    }
}
