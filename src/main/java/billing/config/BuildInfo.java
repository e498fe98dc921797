package billing.config;

import androidx.annotation.NonNull;

/**
 * Provides information about the billing library version.
 */
public final class BuildInfo {
    /**
     * Build version name.
     */
    @NonNull
    public static final String VERSION_NAME = "5.1.0";
    /**
     * Library package name.
     */
    @NonNull
    public static final String APPLICATION_ID = "com.android.billingclient";
}
