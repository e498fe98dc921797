// Stand-in for an obfuscated name of Play services' GooglePlayServicesUtilLight, which the tree's availability
// copies call and extend; no served artifact holds it under this name. Each member hands on to the real
// class (served in play-services-basement) under its real name.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicBoolean;

public class OooO00o_2 extends GooglePlayServicesUtilLight {
    public static final int OooO00o = GOOGLE_PLAY_SERVICES_VERSION_CODE;

    /** Whether the availability notifications were cancelled. */
    public static final AtomicBoolean OooO0oO = sCanceledAvailabilityNotification;

    protected OooO00o_2() {
    }

    public static void OooO00o(Context context) {
        cancelAvailabilityErrorNotifications(context);
    }

    public static void OooO0OO(Context context, int version)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        ensurePlayServicesAvailable(context, version);
    }

    public static int OooO0Oo(Context context) {
        return getApkVersion(context);
    }

    public static int OooO0o0(Context context) {
        return getClientVersion(context);
    }

    public static PendingIntent OooO0o(int errorCode, Context context, int requestCode) {
        return getErrorPendingIntent(errorCode, context, requestCode);
    }

    public static String OooO0oO(int errorCode) {
        return getErrorString(errorCode);
    }

    public static Context OooO(Context context) {
        return getRemoteContext(context);
    }

    public static Resources OooOO0(Context context) {
        return getRemoteResource(context);
    }

    public static int OooOO0o(Context context) {
        return isGooglePlayServicesAvailable(context);
    }

    public static int OooOOO0(Context context, int version) {
        return isGooglePlayServicesAvailable(context, version);
    }

    public static boolean OooOOOO(Context context, int errorCode) {
        return isPlayServicesPossiblyUpdating(context, errorCode);
    }

    public static boolean OooOOOo(Context context, int errorCode) {
        return isPlayStorePossiblyUpdating(context, errorCode);
    }

    public static boolean OooOOoo(int errorCode) {
        return isUserRecoverableError(errorCode);
    }

    public static boolean OooOo0(Context context, String packageName) {
        return zza(context, packageName);
    }
}
