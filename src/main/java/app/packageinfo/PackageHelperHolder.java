package app.packageinfo;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;

import annotation.PublicApi;

import app.compat.SdkVisibility;

/**
 * A simple singleton implementation which returns the {@link PackageHelper} instance.
 */
@PublicApi
public class PackageHelperHolder {

    /**
     * Process-wide holder. The helper is created lazily on the first request.
     */
    public static PackageHelperHolder instance = new PackageHelperHolder();
    @Nullable2
    public PackageHelper helper = null;

    /**
     * Returns the shared helper instance.
     * @param context Context which should be used for the initialisation of the application.
     * @return Returns the singleton instance.
     */
    @NonNull
    @PublicApi
    public static PackageHelper getInstance(@NonNull final Context context) {
        return instance.getOrCreateHelper(context);
    }

    /**
     * Returns or creates the helper instance.
     * @param context Context which should be used for the initialisation of the application.
     * @return Returns the singleton instance.
     */
    @NonNull
    @SdkVisibility
    public final synchronized PackageHelper getOrCreateHelper(@NonNull final Context context) {
        // Only the first caller's context is used. Once the helper exists, later contexts are
        // ignored.
        if (helper == null) {
            Context appContext = context;
            // Falls back to the given context when it has no application context.
            if (context.getApplicationContext() != null) {
                appContext = context.getApplicationContext();
            }
            helper = new PackageHelper(appContext);
        }

        return helper;
    }

}
