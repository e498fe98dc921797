package ads.rewarded;

/**
 * Listener set through {@link RewardedAd#setOnAdMetadataChangedListener(RewardListener)}.
 */
public interface RewardListener {

    /**
     * Carries no arguments, so any new state must be read from the ad itself.
     */
    void onEvent();
}
