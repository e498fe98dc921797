package app.billing;

import androidx.annotation.RecentlyNonNull;

/** Provides information about the version of the com.android.billingclient:ktx artifact. */
public final class BillingKtxInfo {

  @RecentlyNonNull
  public static final String KTX_PACKAGE = "com.android.billingclient.ktx";

  /**
   * Resolves to "5.1.0-ktx", the version string with the ktx suffix.
   */
  @RecentlyNonNull
  public static final String VERSION_NAME = "5.1.0" + "-ktx";
}
