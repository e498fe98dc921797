package app.ads.manager;

import Annotations.NonNull;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import ads.core.AdRequest;

/**
 * A class that provides information about an ad manager ad request. An instance of this class can
 * be created using {@link AdManagerRequest.Builder}.
 */
public final class AdManagerRequest extends AdRequest {

  /** The builder for {@link AdManagerRequest}s. */
  public static final class Builder extends AdRequest.Builder {

    @NonNull
    @Override
    public AdManagerRequest build() {
      // Each call builds a new AdManagerRequest from the builder's current state, passing no
      // AdManagerUtil.
      return new AdManagerRequest(this, null);
    }

    /**
     * Adds a category exclusion label to this ad request.
     */
    @NonNull
    public Builder addCategoryExclusion(@NonNull String category) {
      impl.addExcludedCategory(category);
      return this;
    }

    /** Adds a custom targeting key-value pair to this ad request. */
    @NonNull
    public Builder addCustomTargeting(@NonNull String key, @NonNull String value) {
      impl.addCustomTargeting(key, value);
      return this;
    }

    /** Adds a custom targeting key-values pair to this ad request. */
    @NonNull
    public Builder addCustomTargeting(@NonNull String key, @NonNull List<String> values) {
      // A null list adds nothing instead of throwing. An empty list adds the key with an empty
      // string. Values are joined with commas and not escaped: ["a","b"] becomes "a,b", and so
      // does ["a,b"].
      if (values != null) {
        String value = TextUtils.join(",", values);
        impl.addCustomTargeting(key, value);
      }
      return this;
    }

    /**
     * Sets the URL of the page on which the ad will be displayed.
     */
    @NonNull
    public Builder setPageUrl(@NonNull String url) {
      impl.setContentTag(url);
      return this;
    }
  }

  public AdManagerRequest(Builder builder, AdManagerUtil adManagerUtil) {
    super(builder);
  }

  /**
   * Returns the request bundle.
   */
  @Override
  @NonNull
  public Bundle getRequestBundle() {
    // Delegates to the shared impl that the builder methods wrote into.
    return impl.getCustomTargeting();
  }

  /**
   * Returns the request agent of this request.
   */
  @NonNull
  public String getRequestAgent() {
    return impl.getRequestAgent();
  }
}
