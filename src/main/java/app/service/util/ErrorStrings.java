/*
 * Maps a Play services availability code to the dialog and notification texts for it, each read
 * through the context's Resources. getErrorMessage fills its text with the app's name from
 * appName, and getNotificationContent reuses that message unchanged. getErrorTitle returns null
 * outside codes 1 to 3, and getNotificationTitle replaces that null with the notification ticker
 * text. getChannelName takes no code.
 */
package app.service.util;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.base.R;

import Annotations.NonNull;
import Annotations.Nullable;

/**
 * The texts of the Play services availability dialogs and notifications, read from the
 * library's string resources. Codes 1 to 3 (missing, out of date, disabled) have their own
 * texts; the install and unknown-issue texts name the app.
 */
public final class ErrorStrings {
    /**
     * Only static helpers, so the class is never instantiated.
     */
    private ErrorStrings() {
    }

    /**
     * The label the package manager gives the app, used as the argument of every message text.
     */
    private static String appName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // A null label falls back to the package name, so the message argument is never null.
        return label == null ? context.getPackageName() : label.toString();
    }

    /**
     * Codes 1, 2, 3, 9 and 18 each pick their own text, and every text is formatted with the app
     * name.
     */
    @NonNull
    public static String getErrorMessage(@NonNull Context context, int errorCode) {
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(R.string.common_google_play_services_install_text, appName(context));
            case 2:
                return resources.getString(R.string.common_google_play_services_update_text, appName(context));
            case 3:
                return resources.getString(R.string.common_google_play_services_enable_text, appName(context));
            case 9:
                return resources.getString(R.string.common_google_play_services_unsupported_text, appName(context));
            case 18:
                return resources.getString(R.string.common_google_play_services_updating_text, appName(context));
            // Any other code, including 0 or a negative code, gets the unknown-issue text.
            default:
                return resources.getString(R.string.common_google_play_services_unknown_issue, appName(context));
        }
    }

    /**
     * Codes 1 to 3 get an install, update or enable label. Every other code gets the platform's OK
     * label.
     */
    @Nullable
    public static String getErrorButtonText(@NonNull Context context, int errorCode) {
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(R.string.common_google_play_services_install_button);
            case 2:
                return resources.getString(R.string.common_google_play_services_update_button);
            case 3:
                return resources.getString(R.string.common_google_play_services_enable_button);
            default:
                return resources.getString(android.R.string.ok);
        }
    }

    @Nullable
    public static String getErrorTitle(@NonNull Context context, int errorCode) {
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(R.string.common_google_play_services_install_title);
            case 2:
                return resources.getString(R.string.common_google_play_services_update_title);
            case 3:
                return resources.getString(R.string.common_google_play_services_enable_title);
            // Codes without a title of their own return null. getNotificationTitle relies on this
            // to choose the ticker text.
            default:
                return null;
        }
    }

    @NonNull
    public static String getNotificationTitle(@NonNull Context context, int errorCode) {
        String title = getErrorTitle(context, errorCode);
        // For code 2 this is the update title. For code 9 it is the notification ticker text.
        return title == null ? context.getResources().getString(R.string.common_google_play_services_notification_ticker) : title;
    }

    @NonNull
    public static String getNotificationContent(@NonNull Context context, int errorCode) {
        return getErrorMessage(context, errorCode);
    }

    @NonNull
    public static String getChannelName(@NonNull Context context) {
        return context.getResources().getString(R.string.common_google_play_services_notification_channel_name);
    }
}
