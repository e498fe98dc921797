package app.packageinfo;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;

import annotation.PublicApi;

import app.compat.AndroidVersion;

/**
 * Check if the app runs as Instant app.
 */
@PublicApi
public class InstantAppChecker {

    /**
     * Last computed result. Null means it has not yet been computed for appContext.
     */
    @Nullable2
    public static Boolean cachedInstantApp;
    // Application context the cached value belongs to
    public static Context appContext;

    /**
     * Check if the app is currently run as Instant App.
     * @param context Any context of the app
     * @return {@code true} if the app runs as Instant App and {@code false} otherwise.
     */
    @PublicApi
    public static synchronized boolean isInstantApp2(@NonNull final Context context) {
        // Get the AppicationContext to be sure to get the Context which is not changing
        final Context newAppContext = context.getApplicationContext();

        // Check the cached value
        if (appContext != null && cachedInstantApp != null && appContext == newAppContext) {
            // The cached value is reused only while the same application context object is passed.
            // Any other context forces a fresh check.
            return cachedInstantApp;
        }

        // Reset the instant app data
        cachedInstantApp = null;

        // Try to access the package manager to check if the app is instant app
        if (AndroidVersion.isAtLeastO()) {
            // PackageManager.isInstantApp() exists only from Android O (API 26).
            cachedInstantApp = newAppContext.getPackageManager().isInstantApp();
        } else {
            // Before O, detect an instant app by the presence of the Instant Apps runtime class
            try {
                // If this class resolves, the app counts as an instant app. Load errors other than
                // ClassNotFoundException are not caught and propagate.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (final ClassNotFoundException e) {
                // Class is not available, so we are not instant app
                cachedInstantApp = Boolean.FALSE;
            }
        }

        // Remember which application context the cached value belongs to
        appContext = newAppContext;

        return cachedInstantApp;
    }

}
