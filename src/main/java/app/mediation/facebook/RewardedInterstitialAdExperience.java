/*
 * Subclass of the base rewarded interstitial adapter that adds no state of its own: the
 * constructor hands the ad configuration and load listener to the superclass, and
 * getExperienceType always reports the rewarded-interstitial experience.
 */
package app.mediation.facebook;

import Annotations.NonNull;

import com.facebook.ads.AdExperienceType;

import ads.mediation.adapter.AdLoadListener;
import ads.mediation.adapter.AppOpenEventListener;
import ads.mediation.adapter.RewardedAdConfiguration;
import ads.mediation.adapter.RewardedShowable;

public class RewardedInterstitialAdExperience extends BaseRewardedInterstitialAdapter {

  public RewardedInterstitialAdExperience(
      RewardedAdConfiguration rewardedAdConfiguration,
      AdLoadListener<RewardedShowable, AppOpenEventListener> listener) {
    super(rewardedAdConfiguration, listener);
  }

  @NonNull
  @Override
  public AdExperienceType getExperienceType() {
    return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
  }
}
