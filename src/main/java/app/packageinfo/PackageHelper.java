package app.packageinfo;

import Annotations.NonNull;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import util.ValuePair;

import annotation.PublicApi;

import app.compat.AndroidVersion;

/**
 * Helper class which has methods to obtain information about the application
 * and it's installed packages.
 */
@PublicApi
public class PackageHelper {

    /**
     * Every lookup goes through this context. PackageHelperHolder passes the application context
     * when one exists.
     */
    @NonNull
    public final Context context;

    /**
     * Check whether the caller has a certain permission.
     *
     * @param permission The permission to check.
     *
     * @return {@code PERMISSION_GRANTED} if you have the
     * permission, or {@code PERMISSION_DENIED} if not.
     */
    @PublicApi
    public int checkCallingPermission(@NonNull final String permission) {
        // This also covers the own process: outside an IPC call, it returns PERMISSION_GRANTED if
        // the app itself holds the permission.
        return context.checkCallingOrSelfPermission(permission);
    }

    /**
     * Check whether an application is granted a certain permission.
     *
     * @param permission The permission to check.
     *
     * @return {@code PERMISSION_GRANTED} if you have the
     * permission, or {@code PERMISSION_DENIED} if not.
     */
    @PublicApi
    public int checkPermission2(@NonNull final String permission, @NonNull final String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    /**
     * Return the application information
     *
     */
    @NonNull
    @PublicApi
    public ApplicationInfo getApplicationInfo2(@NonNull final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @NonNull
    @PublicApi
    public CharSequence getAppLabel(@NonNull final String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package cannot be found.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * Return the package information
     *
     */
    @NonNull
    @PublicApi
    public PackageInfo getPackageInfo2(@NonNull final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    @NonNull
    @PublicApi
    public ValuePair<CharSequence, Drawable> getAppLabelAndIcon(@NonNull final String packageName) throws PackageManager.NameNotFoundException {
        // The info is fetched once and reused for both the label and the icon.
        final ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName , 0);
        return ValuePair.of(context.getPackageManager().getApplicationLabel(info), context.getPackageManager().getApplicationIcon(info));
    }

    /**
     * Checks if the caller is instant app.
     * Works across process boundaries
     * @return {@code true} if the caller is instant app and {@code false} otherwise.
     */
    @PublicApi
    public boolean isCallerInstantApp() {
        // Same uid as this process means the caller is this app, so the cached local check
        // applies.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppChecker.isInstantApp2(context);
        }

        // Before O there is no per-package check for a foreign uid, so such callers always get
        // false.
        if (AndroidVersion.isAtLeastO()) {
            final String callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid returns null for an unknown uid, and that case falls through to false.
            if (callingPackage != null) {
                return context.getPackageManager().isInstantApp(callingPackage);
            }
        }

        return false;
    }

    /**
     * Check if the package is the real caller package.
     * @param uid User id who has initiated the request
     * @param packageName The package name which should be checked
     * @return {@code true} if the package is the caller otherwise {@code false}
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isCallerPackage(final int uid, @NonNull final String packageName) {
        // On KitKat and later, checkPackage throws SecurityException when the uid does not own the
        // package. That exception is mapped to false.
        if (AndroidVersion.isAtLeastKitKat()) {
            try {
                final AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (manager == null) {
                    // The catch below only handles SecurityException, so a missing service reaches
                    // the caller as NullPointerException.
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                manager.checkPackage(uid, packageName);
                return true;
            } catch (final SecurityException e) {
                return false;
            }
        } else {
            // query package manager for the package names
            final String[] packages = context.getPackageManager().getPackagesForUid(uid);
            // A uid with no packages yields null, which is treated as no match.
            if (packageName != null && packages != null) {
                // compare package names on user id
                for (int i = 0; i < packages.length; i++) {
                    if (packageName.equals(packages[i])) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Constructor
     * @param context The context which is used to access system functionality.
     */
    public PackageHelper(@NonNull final Context context) {
        this.context = context;
    }

    /** The package's info, as getPackageInfo2 reads it. */
    public PackageInfo getPackageInfo(@NonNull final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return getPackageInfo2(packageName, flags);
    }

    /** The application's info, as getApplicationInfo2 reads it. */
    public ApplicationInfo getApplicationInfo(@NonNull final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return getApplicationInfo2(packageName, flags);
    }
}
