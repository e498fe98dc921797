package app.mediation.facebook;

import Annotations.NonNull;

import ads.rewarded.RewardItem;

/** Reward item with an amount of 1 and an empty type. */
public class DefaultRewardItem implements RewardItem {

  @Override
  @NonNull
  public String getType() {
    return "";
  }

  @Override
  public int getAmount() {
    // Fixed amount: every instance reports 1, whatever the ad.
    return 1;
  }
}
