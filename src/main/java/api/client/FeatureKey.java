/*
 * Pairs an API key with an AccountInfo as a value object whose equality, hash and string form all
 * derive from both fields, so equal pairs behave as one map key.
 */
package api.client;

import Annotations.Nullable2;
import app.certificates.AccountInfo;
import app.service.util.ObjectUtils;

/**
 * A combination of an API key and a feature.
 */
public final class FeatureKey {
  public final ApiKey<?> key;
  public final AccountInfo feature;

  @Override
  public final boolean equals(@Nullable2 Object o) {
    // Only another FeatureKey can be equal, and then only when both key and feature match.
    if (o != null && o instanceof FeatureKey) {
      FeatureKey featureKey = (FeatureKey) o;
      return ObjectUtils.objectEquals(key, featureKey.key)
          && ObjectUtils.objectEquals(feature, featureKey.feature);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return ObjectUtils.hashAll(key, feature);
  }

  @Override
  public final String toString() {
    return ObjectUtils.toStringHelper(this).add("key", key).add("feature", feature).toString();
  }

  /**
   * The NoOpHolder argument is ignored; only the key and feature are stored.
   */
  public FeatureKey(ApiKey apiKey, AccountInfo o, NoOpHolder noOpHolder) {
    this.key = apiKey;
    this.feature = o;
  }

  public static AccountInfo getFeature(FeatureKey featureKey) {
    return featureKey.feature;
  }

  public static ApiKey getKey(FeatureKey featureKey) {
    return featureKey.key;
  }
}
