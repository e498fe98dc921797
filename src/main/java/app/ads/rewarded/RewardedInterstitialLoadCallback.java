/*
 * Fixes AdLoadCallback's type parameter to RewardedInterstitialAd for both static load methods.
 */
package app.ads.rewarded;

import ads.core.AdLoadCallback;

public abstract class RewardedInterstitialLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
