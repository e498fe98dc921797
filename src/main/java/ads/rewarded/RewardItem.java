package ads.rewarded;

import nullness.NonNull;

/**
 * Reward of a rewarded ad. Contains a reward type and an amount.
 */
public interface RewardItem {

    /**
     * Default reward item with an empty type and an amount of 1.
     */
    @NonNull
    RewardItem DEFAULT = new DefaultRewardItem();

    /**
     * Returns the type of the reward.
     *
     * @return The type of the reward.
     */
    @NonNull
    String getType();

    /**
     * Returns the amount of the reward.
     *
     * @return The amount of the reward.
     */
    int getAmount();
}
