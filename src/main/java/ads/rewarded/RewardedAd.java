package ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.j20;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.x50;

import ads.core.AdRequest;
import ads.core.FullScreenContentCallback;
import ads.core.MediaContent;
import ads.core.ResultCallback;
import ads.core.StatusCallback;

import app.ads.manager.AdManagerRequest;

import ads.banner.AdComponentsHolder;

import app.service.util.Preconditions;

import nullness.NonNull;
import nullness.Nullable;

/**
 * Rewarded ad, with static methods to load one for an ad unit.
 */
public abstract class RewardedAd {

    /**
     * Loads an ad, on a background thread when the flags allow it, else on the UI thread.
     *
     * @param context    the Context used to load an ad
     * @param adUnitId   the ad unit ID for the ad to load
     * @param request    the ad request used to load a new ad
     * @param callback   notified of the load result
     */
    public static void loadAdManager(@NonNull final Context context,
                                     @NonNull final String adUnitId,
                                     @NonNull final AdManagerRequest request,
                                     @NonNull final AdLoadCallback callback) {
        // All four null checks run before the thread check, so a null argument fails first even
        // off the main thread.
        Preconditions.checkNotNullWithMessage(context, "Context cannot be null.");
        Preconditions.checkNotNullWithMessage(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNullWithMessage(request, "AdManagerAdRequest cannot be null.");
        Preconditions.checkNotNullWithMessage(callback, "LoadCallback cannot be null.");
        Preconditions.checkMainThreadWithMessage("#008 Must be called on the main UI thread.");

        // Called on every path, before either flag is read.
        bh.OooO00o(context);

        // Both flags must be true for the background path. Each cast throws if its value is not a
        // Boolean, and a null second flag throws on unboxing.
        if (((Boolean) ti.OooOO0o.OooO0o0()).booleanValue()) {
            if ((Boolean) AdComponentsHolder.getZgComponent().OooO0O0(bh.o0OOo0o)) {
                i60.OooO0O0("Loading on background thread");
                // Returns at once. The result arrives later through the callback, and an
                // IllegalStateException is only logged inside the task.
                x50.OooO0O0.execute(new RewardedAdLoadTask(context, adUnitId, request, callback));
                return;
            }
        }

        i60.OooO0O0("Loading on UI thread");
        // On this path an IllegalStateException from the load reaches the caller, unlike in the
        // background task.
        new j20(context, adUnitId).OooOOO(request.getImpl(), callback);
    }

    /**
     * Loads an ad, on a background thread when the flags allow it, else on the UI thread.
     *
     * @param context    the Context used to load an ad
     * @param adUnitId   the ad unit ID for the ad to load
     * @param request    the ad request used to load a new ad
     * @param callback   notified of the load result
     */
    public static void loadAd(@NonNull final Context context,
                              @NonNull final String adUnitId,
                              @NonNull final AdRequest request,
                              @NonNull final AdLoadCallback callback) {
        // Same checks and order as loadAdManager. Only the request type and its message differ.
        Preconditions.checkNotNullWithMessage(context, "Context cannot be null.");
        Preconditions.checkNotNullWithMessage(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNullWithMessage(request, "AdRequest cannot be null.");
        Preconditions.checkNotNullWithMessage(callback, "LoadCallback cannot be null.");
        Preconditions.checkMainThreadWithMessage("#008 Must be called on the main UI thread.");

        bh.OooO00o(context);

        if (((Boolean) ti.OooOO0o.OooO0o0()).booleanValue()) {
            if ((Boolean) AdComponentsHolder.getZgComponent().OooO0O0(bh.o0OOo0o)) {
                // Unlike loadAdManager, nothing is logged before dispatching to the executor.
                x50.OooO0O0.execute(new RewardedAdRequestTask(context, adUnitId, request, callback));
                return;
            }
        }

        i60.OooO0O0("Loading on UI thread");
        new j20(context, adUnitId).OooOOO(request.getImpl(), callback);
    }

    @NonNull
    public abstract Bundle getAdMetadata();

    @NonNull
    public abstract String getAdUnitId();

    @Nullable
    public abstract FullScreenContentCallback getResponseInfo();

    @Nullable
    public abstract RewardListener getOnAdMetadataChangedListener();

    @NonNull
    public abstract MediaContent getRewardedAdOptions();

    @Nullable
    public abstract ResultCallback getOnPaidEventListener();

    @NonNull
    public abstract RewardItem getRewardItem();

    public abstract void setResponseInfo(@Nullable FullScreenContentCallback callback);

    public abstract void setImmersiveMode(boolean enable);

    public abstract void setAdInfo(@Nullable AdInfo info);

    public abstract void show(@NonNull Activity activity, @NonNull StatusCallback callback);

    public abstract void setOnAdMetadataChangedListener(@Nullable RewardListener listener);

    public abstract void setOnPaidEventListener(@Nullable ResultCallback callback);
}
