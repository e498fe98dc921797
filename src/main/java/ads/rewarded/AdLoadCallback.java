package ads.rewarded;

/**
 * Load callback for {@link RewardedAd}.
 */
public abstract class AdLoadCallback extends ads.core.AdLoadCallback<RewardedAd> {
}
