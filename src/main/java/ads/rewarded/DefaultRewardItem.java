/*
 * Reward item that returns a constant empty type and an amount of 1 on each call.
 */
package ads.rewarded;

public final class DefaultRewardItem implements RewardItem {

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final int getAmount() {
        return 1;
    }
}
