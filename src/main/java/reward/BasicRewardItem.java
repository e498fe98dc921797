package reward;

import Annotations.NonNull;

import ads.rewarded.RewardItem;

/** Info associated with a reward to be granted to user. */
public final class BasicRewardItem implements RewardItem {
  public final int amount;
  public final String type;

  public BasicRewardItem(final int amount, final String type) {
    this.amount = amount;
    this.type = type;
  }

  @Override
  public int getAmount() {
    return amount;
  }

  @Override
  @NonNull
  public String getType() {
    return type;
  }
}
