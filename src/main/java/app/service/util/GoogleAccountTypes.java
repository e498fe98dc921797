package app.service.util;

import androidx.annotation.NonNull;

import annotation.PublicApi;

/**
 * Google account type constants.
 */
@PublicApi
public final class GoogleAccountTypes {
  /**
   * The default Google account type.
   */
  @PublicApi
  @NonNull
  public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

  /**
   * All Google account types.
   */
  @NonNull
  public static final String[] GOOGLE_ACCOUNT_TYPES = new String[]{"com.google", "com.google.work", "cn.google"};
}
