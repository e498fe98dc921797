package ads.mediation.adapter;

import Annotations.NonNull;

import ads.core.AdError;

import ads.rewarded.RewardItem;

/**
 * Unlike the other listeners, onAdLoaded here receives a RewardItem. Show failure has an AdError
 * form and a deprecated string form.
 */
public interface AppOpenEventListener extends AdEventCallbacks {

    /** Called when the Ad start to show on UI */
    void onAdShown();

    /** Called with a {@link RewardItem} for the ad. */
    void onAdLoaded(@NonNull RewardItem rewardItem);

    /** Called when the Ad is dismissed on UI. */
    void onAdDismissed();

    /** Called when the Ad failed to show. */
    void onAdFailedToShow(@NonNull AdError adError);

    /** Called when the Ad failed to show. */
    @Deprecated
    void onAdFailedToShowMessage(@NonNull String error);

}
