package ads.core;

import Annotations.NonNull;

import ads.rewarded.RewardItem;

/**
 * Callback that receives a reward item.
 */
public interface StatusCallback {

    /**
     * Receives the reward item, which is declared non-null.
     */
    void onStatus(@NonNull RewardItem rewardItem);
}
