/*
 * Static entry points whose dialog and notification calls delegate to the shared
 * GoogleApiAvailability instance, while the remaining lookups forward directly to OooO00o_2.
 * Before a dialog is built, any error code for which OooOOOO reports true is replaced with 18, so
 * those cases get the code-18 dialog. For notifications, OooOOOO or OooOOOo being true schedules
 * the update timeout instead of posting anything. showErrorDialog and showErrorDialogWithListener
 * both end in showErrorDialogFragment.
 */
package app.certificates;

import Annotations.NonNull;
import Annotations.Nullable;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.OooO00o_2;

import annotation.PublicApi;

import app.compat.SdkVisibility;

import app.service.util.ApiVisibility;
import app.service.util.DialogRedirect;

/**
 * A utility class for working with GoogleApiAvailability.
 */
public final class GoogleApiAvailabilityCompat extends OooO00o_2 {
    @NonNull
    public static final String ERROR_DIALOG_TAG = "GooglePlayServicesErrorDialog";
    @Deprecated
    @NonNull
    public static final String GMS_PACKAGE = "com.google.android.gms";
    @NonNull
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    @Deprecated
    public static final int GOOGLE_PLAY_SERVICES_VERSION = OooO00o_2.OooO00o;

    @NonNull
    public static Context getRemoteContext(@NonNull Context context) {
        return OooO00o_2.OooO(context);
    }

    @NonNull
    @Deprecated
    public static PendingIntent getErrorPendingIntent(int errorCode, @NonNull Context context, int requestCode) {
        return OooO00o_2.OooO0o(errorCode, context, requestCode);
    }

    @NonNull
    @Deprecated
    @SdkVisibility
    public static String getErrorString(int errorCode) {
        return OooO00o_2.OooO0oO(errorCode);
    }

    @NonNull
    public static Resources getRemoteResources(@NonNull Context context) {
        return OooO00o_2.OooOO0(context);
    }

    @Deprecated
    @ApiVisibility
    public static int getApkVersion(@NonNull Context context) {
        return OooO00o_2.OooOO0o(context);
    }

    @Deprecated
    @PublicApi
    public static int isGooglePlayServicesAvailable(@NonNull Context context, int minVersion) {
        return OooO00o_2.OooOOO0(context, minVersion);
    }

    @Deprecated
    public static boolean isUserRecoverableError(int errorCode) {
        return OooO00o_2.OooOOoo(errorCode);
    }

    @Deprecated
    public static boolean showErrorDialog(int errorCode, @NonNull Activity activity, int requestCode) {
        return showErrorDialogWithListener(errorCode, activity, requestCode,  null);
    }

    @Deprecated
    @Nullable
    public static Dialog getErrorDialog(int errorCode, @NonNull Activity activity, int requestCode) {
        return createErrorDialog(errorCode, activity, requestCode, null);
    }

    @Deprecated
    @Nullable
    public static Dialog createErrorDialog(int errorCode, @NonNull Activity activity, int requestCode, @Nullable DialogInterface.OnCancelListener listener) {
        // For example, if OooOOOO(activity, 2) is true, the dialog is built for code 18 rather
        // than 2; it is only created, never shown.
        return GoogleApiAvailability.getInstance2().createErrorDialog(activity, true == OooOOOO(activity, errorCode) ? 18 : errorCode, requestCode, listener);
    }

    public static boolean showErrorDialogFragment(int errorCode, @NonNull Activity activity, @Nullable Fragment fragment, int requestCode, @Nullable DialogInterface.OnCancelListener listener) {
        if (true == OooOOOO(activity, errorCode)) {
            errorCode = 18;
        }
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance2();
        // With no fragment, the activity-based show path is used; with one, the resolution intent
        // (with the "d" marker) is redirected through the fragment using requestCode.
        if (fragment == null) {
            return googleApiAvailability.showErrorDialogWithListener(activity, errorCode, requestCode, listener);
        }
        Dialog createDialog = googleApiAvailability.createDialog(activity, errorCode, DialogRedirect.createForFragment(fragment, GoogleApiAvailability.getInstance2().getErrorResolutionIntent(activity, errorCode, "d"), requestCode), listener);
        // Null means createDialog had nothing to build (code 0), so nothing is shown and false is
        // returned.
        if (createDialog == null) {
            return false;
        }
        googleApiAvailability.showDialog(activity, createDialog, ERROR_DIALOG_TAG, listener);
        return true;
    }

    @Deprecated
    public static boolean showErrorDialogWithListener(int errorCode, @NonNull Activity activity, int requestCode, @Nullable DialogInterface.OnCancelListener listener) {
        // Passes a null fragment, so this always takes the activity-based path.
        return showErrorDialogFragment(errorCode, activity, null, requestCode, listener);
    }

    @Deprecated
    public static void showErrorNotification(int errorCode, @NonNull Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance2();
        // If either check is true, no notification is posted and the two-minute update timeout is
        // scheduled instead.
        if (OooOOOO(context, errorCode) || OooOOOo(context, errorCode)) {
            googleApiAvailability.scheduleUpdateTimeout(context);
        } else {
            googleApiAvailability.showErrorNotification2(context, errorCode);
        }
    }

}
