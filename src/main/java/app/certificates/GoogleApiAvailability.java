/*
 * Adds the UI for fixing Google Play services problems on top of a base availability checker:
 * error dialogs, status-bar notifications, an update-timeout handler and a package-install
 * receiver. Most public methods turn an error code into a resolution Intent or PendingIntent, then
 * pass it to createDialog or postNotification. Dialogs from createDialog are displayed through
 * showDialog, which picks a support or framework fragment host. The shared INSTANCE2 singleton is
 * the object the compat helpers call into. The only non-final field is notificationChannelId,
 * which setNotificationChannelId writes and postNotification reads under the static lock.
 */
package app.certificates;

import com.google.android.gms.common.ConnectionResult;
import Annotations.GuardedBy;
import Annotations.HighlightBinding;
import Annotations.NonNull;
import Annotations.Nullable;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.base.R;
import com.google.android.gms.common.OooO00o_2;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.api.internal.zabx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import api.client.ApiKey;
import api.client.AvailabilityResolver;
import api.client.ClientAction;
import api.client.LifecycleFragment;

import pendingintent.PendingIntentHelper;

import notification.Notifications;

import annotation.PublicApi;

import app.compat.AndroidVersion;
import app.compat.DeviceFeatures;

import app.packageinfo.InstantAppChecker;

import app.service.util.ApiMarker;
import app.service.util.ApiVisibility;
import app.service.util.DialogRedirect;
import app.service.util.ErrorStrings;
import app.service.util.Preconditions;

/**
 * Checks the availability of Google Play services and shows dialogs or notifications that help
 * the user resolve availability issues.
 */
public class GoogleApiAvailability extends GooglePlayAvailability {
    @NonNull
    public static final String GMS_PACKAGE_NAME = "com.google.android.gms";
    /**
     * Version handed to checkAvailability by makeGooglePlayServicesAvailable, copied from the base
     * class's client version.
     */
    public static final int gmsVersion = GooglePlayAvailability.CLIENT_VERSION;
    /**
     * Shared instance returned by getInstance2 and used by GoogleApiAvailabilityCompat.
     */
    public static final GoogleApiAvailability INSTANCE2 = new GoogleApiAvailability();
    /**
     * Static monitor held around every read and write of notificationChannelId; because it is
     * static, it serializes those accesses across all instances.
     */
    public static final Object lock = new Object();
    @GuardedBy("mLock")
    public String notificationChannelId;

    /**
     * Checks every requested API, then passes them as one list with the first argument leading; a
     * null in any position is rejected by Preconditions before the list is built, and the varargs
     * form requires at least one API.
     */
    @NonNull
    public static final Task<Map<ApiKey<?>, String>> requestApis(@NonNull HasApiKey<?> api, @NonNull HasApiKey<?>... apis) {
        Preconditions.checkNotNullWithMessage(api, "Requested API must not be null.");
        for (HasApiKey<?> api2 : apis) {
            Preconditions.checkNotNullWithMessage(api2, "Requested API must not be null.");
        }
        // Capacity is the varargs count plus one for the leading api, e.g. two extra APIs gives a
        // list of three.
        ArrayList arrayList = new ArrayList(apis.length + 1);
        arrayList.add(api);
        arrayList.addAll(Arrays.asList(apis));
        return com.google.android.gms.common.api.internal.OooO0o_2.OooOoO0().OooOoo0(arrayList);
    }

    /**
     * The overrides below only delegate to GooglePlayAvailability; they add annotations and leave
     * the parent's behavior unchanged.
     */
    @Override // app.certificates.GooglePlayAvailability
    @PublicApi
    @ApiMarker
    public int checkAvailability(@NonNull Context context, int minVersion) {
        return super.checkAvailability(context, minVersion);
    }

    @Override // app.certificates.GooglePlayAvailability
    @PublicApi
    @ApiMarker
    public int getApkVersion(@NonNull Context context) {
        return super.getApkVersion(context);
    }

    @Override // app.certificates.GooglePlayAvailability
    @Nullable
    public PendingIntent getErrorPendingIntent(@NonNull Context context, int errorCode, int requestCode) {
        return super.getErrorPendingIntent(context, errorCode, requestCode);
    }

    @Override // app.certificates.GooglePlayAvailability
    @Nullable
    @PublicApi
    @ApiMarker
    public Intent getErrorResolutionIntent(@Nullable Context context, int errorCode, @Nullable String packageName) {
        return super.getErrorResolutionIntent(context, errorCode, packageName);
    }

    @Override // app.certificates.GooglePlayAvailability
    @NonNull
    public final String getErrorString(int errorCode) {
        return super.getErrorString(errorCode);
    }

    @Override // app.certificates.GooglePlayAvailability
    @ApiVisibility
    public int getGooglePlayServicesAvailability(@NonNull Context context) {
        return super.getGooglePlayServicesAvailability(context);
    }

    @Override // app.certificates.GooglePlayAvailability
    public final boolean isKnownErrorCode(int errorCode) {
        return super.isKnownErrorCode(errorCode);
    }

    /**
     * onSuccessTask runs the continuation only when the request succeeds; a failed request's
     * exception passes through, and the API-to-string map is dropped for the continuation's
     * Task<Void>.
     */
    @NonNull
    public Task<Void> requestApisTask(@NonNull HasApiKey<?> api, @NonNull HasApiKey<?>... apis) {
        return requestApis(api, apis).onSuccessTask(ForceNullResultContinuation.INSTANCE);
    }

    /**
     * Same chain as requestApisTask, but it accepts GoogleApi instances and uses
     * NullResultContinuation.instance as the continuation.
     */
    @NonNull
    public Task<Void> requestOptionalApisTask(@NonNull GoogleApi<?> api, @NonNull GoogleApi<?>... apis) {
        return requestApis(api, apis).onSuccessTask(NullResultContinuation.instance);
    }

    /**
     * Returns null for errorCode 0, because createDialog builds nothing for that code; the dialog
     * is only created, not shown.
     */
    @Nullable
    public Dialog getErrorDialog(@NonNull Activity activity, int errorCode, int requestCode) {
        return createErrorDialog(activity, errorCode, requestCode, null);
    }

    @Nullable
    public Dialog getErrorDialogForFragment(@NonNull Fragment fragment, int errorCode, int requestCode) {
        return createErrorDialogForFragment(fragment, errorCode, requestCode, null);
    }

    @Nullable
    public Dialog createErrorDialog(@NonNull Activity activity, int errorCode, int requestCode, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // The resolution intent carries the "d" marker used by every dialog path here, and the
        // DialogRedirect that becomes the positive-button listener is built from the activity,
        // that intent and requestCode.
        return createDialog(activity, errorCode, DialogRedirect.createForActivity(activity, getErrorResolutionIntent(activity, errorCode, "d"), requestCode), cancelListener);
    }

    @Nullable
    public Dialog createErrorDialogForFragment(@NonNull Fragment fragment, int errorCode, int requestCode, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // Both the intent and the dialog use fragment.requireContext(), so the fragment must be
        // attached or the call throws; the redirect itself is tied to the fragment.
        Intent intent = getErrorResolutionIntent(fragment.requireContext(), errorCode, "d");
        return createDialog(fragment.requireContext(), errorCode, DialogRedirect.createForFragment(fragment, intent, requestCode), cancelListener);
    }

    /**
     * A ConnectionResult that already carries a resolution takes priority; otherwise a generic
     * error PendingIntent for its code is built with request code 0, and that may be null.
     */
    @Nullable
    public PendingIntent getResolutionPendingIntent(@NonNull Context context, @NonNull ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            return connectionResult.getResolution();
        }
        return getErrorPendingIntent(context, connectionResult.getErrorCode(), 0);
    }

    @TargetApi(26)
    public void setNotificationChannelId(@NonNull Context context, @NonNull String notificationChannelId) {
        // On O and later the channel must already be registered: the lookup result goes through
        // Preconditions.checkNotNull before anything is stored. Earlier versions store the id
        // without a lookup.
        if (AndroidVersion.isAtLeastO()) {
            Preconditions.checkNotNull(((NotificationManager) Preconditions.checkNotNull(context.getSystemService("notification"))).getNotificationChannel(notificationChannelId));
        }
        synchronized (lock) {
            this.notificationChannelId = notificationChannelId;
        }
    }

    @HighlightBinding
    @NonNull
    public Task<Void> makeGooglePlayServicesAvailable(@NonNull Activity activity) {
        Preconditions.checkMainThreadWithMessage("makeGooglePlayServicesAvailable must be called from the main thread");
        // Checks against gmsVersion; a result of 0 counts as available.
        int isGooglePlayServicesAvailable = checkAvailability(activity, gmsVersion);
        if (isGooglePlayServicesAvailable == 0) {
            // The already-available case finishes at once with a null result and shows no UI.
            return Tasks.forResult(null);
        }
        // Otherwise the error goes to the activity's AvailabilityResolver with request code 0, and
        // the caller waits on that resolver's task.
        AvailabilityResolver instance = AvailabilityResolver.getInstance(activity);
        instance.reportError(new ConnectionResult(isGooglePlayServicesAvailable, null), 0);
        return instance.getTask();
    }

    public boolean showErrorDialog(@NonNull Activity activity, int errorCode, int requestCode) {
        return showErrorDialogWithListener(activity, errorCode, requestCode, null);
    }

    public void showErrorNotification2(@NonNull Context context, int errorCode) {
        // The notification path uses the "n" marker and request code 0; postNotification skips
        // posting if the resulting pending intent is null.
        postNotification(context, errorCode, null, getErrorPendingIntentFor(context, errorCode, 0, "n"));
    }

    public boolean showErrorDialogWithListener(@NonNull Activity activity, int errorCode, int requestCode, @Nullable DialogInterface.OnCancelListener listener) {
        Dialog createErrorDialog = createErrorDialog(activity, errorCode, requestCode, listener);
        // A null dialog (e.g. errorCode 0) means nothing is shown and false is returned.
        if (createErrorDialog == null) {
            return false;
        }
        // The fixed tag names the fragment that hosts the error dialog in the activity's fragment
        // manager.
        showDialog(activity, createErrorDialog, "GooglePlayServicesErrorDialog", listener);
        return true;
    }

    public void showResolutionNotification(@NonNull Context context, @NonNull ConnectionResult connectionResult) {
        // Uses the result's own resolution when present, so a result that has one avoids the
        // missing-resolution warning postNotification logs for code 6.
        postNotification(context, connectionResult.getErrorCode(), null, getResolutionPendingIntent(context, connectionResult));
    }

    @Nullable
    public final Dialog createDialog(@NonNull Context context, int i, DialogRedirect dialogRedirect, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder = null;
        // Code 0 produces no dialog, which the show methods report as false.
        if (i == 0) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's alert dialog style; only when its resource entry name is exactly
        // "Theme.Dialog.Alert" is the builder created with an explicit theme argument, otherwise
        // the default builder is used.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        if ("Theme.Dialog.Alert".equals(context.getResources().getResourceEntryName(typedValue.resourceId))) {
            builder = new AlertDialog.Builder(context, 5);
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        // The message is set for every code, but the button and title below appear only when
        // ErrorStrings returns text for this code, so a dialog can end up with neither.
        builder.setMessage(ErrorStrings.getErrorMessage(context, i));
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        String errorButtonText = ErrorStrings.getErrorButtonText(context, i);
        if (errorButtonText != null) {
            // Tapping this button runs the DialogRedirect built by the caller.
            builder.setPositiveButton(errorButtonText, dialogRedirect);
        }
        String errorTitle = ErrorStrings.getErrorTitle(context, i);
        if (errorTitle != null) {
            builder.setTitle(errorTitle);
        }
        // The IllegalArgumentException is never thrown; it is passed to Log.w so the log entry
        // records the stack of the caller that asked for the dialog.
        Log.w("GoogleApiAvailability", String.format("Creating dialog for Google Play services availability issue. ConnectionResult=%s", Integer.valueOf(i)), new IllegalArgumentException());
        return builder.create();
    }

    @TargetApi(20)
    public final void postNotification(Context context, int errorCode, @Nullable String tag, @Nullable PendingIntent er) {
        int i = errorCode;
        // Same stack-capturing log as createDialog; the tag slot is logged as null whatever tag is
        // passed.
        Log.w("GoogleApiAvailability", String.format("GMS core API Availability. ConnectionResult=%s, tag=%s", Integer.valueOf(i), null), new IllegalArgumentException());
        // Code 18 posts no notification and starts the two-minute timeout from
        // scheduleUpdateTimeout instead.
        if (i == 18) {
            scheduleUpdateTimeout(context);
        } else if (er == null) {
            if (i == 6) {
                Log.w("GoogleApiAvailability", "Missing resolution for ConnectionResult.RESOLUTION_REQUIRED. Call GoogleApiAvailability#showErrorNotification(Context, ConnectionResult) instead.");
            }
        } else {
            // Title and content come from ErrorStrings; setAutoCancel removes the notification
            // when it is tapped, and setLocalOnly keeps it on this device.
            String errorTitle = ErrorStrings.getNotificationTitle(context, i);
            String errorContent = ErrorStrings.getNotificationContent(context, i);
            Resources resources = context.getResources();
            NotificationManager notificationManager = (NotificationManager) Preconditions.checkNotNull(context.getSystemService("notification"));
            Notifications.Builder builder= new Notifications.Builder(context)
                    .setAutoCancel(true)
                    .setLocalOnly(true)
                    .setContentTitle(errorTitle)
                    .setStyle(new Notifications.BigTextStyle().bigText(errorContent));

            // Wear devices use the app's icon and priority 2. When isWearWithoutPhone is true, the
            // intent goes on an action button with the open-on-phone icon and label; otherwise it
            // is the tap target.
            if (DeviceFeatures.isWear(context)) {
                Preconditions.checkState(AndroidVersion.isAtLeastKitKatWatch());
                builder.setSmallIcon(context.getApplicationInfo().icon);
                builder.setPriority(2);
                if (DeviceFeatures.isWearWithoutPhone(context)) {
                    builder.addAction(R.drawable.common_full_open_on_phone, resources.getString(R.string.common_open_on_phone),  er);
                } else {
                    builder.setContentIntent(er);
                }
            } else {
                // Other devices show the system warning icon, ticker text, the current time and
                // the content text, with the intent as the tap target.
                builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                        .setTicker(resources.getString(R.string.common_google_play_services_notification_ticker))
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(er)
                        .setContentText(errorContent);
            }
            if (AndroidVersion.isAtLeastO()) {
                Preconditions.checkState(AndroidVersion.isAtLeastO());
                String notificationChannelId;
                // The channel id is copied under the lock and only the local copy is used
                // afterwards, so a concurrent setNotificationChannelId cannot change it partway
                // through.
                synchronized (lock) {
                    notificationChannelId = this.notificationChannelId;
                }
                String cannelId;
                NotificationChannel notificationChannel;
                // With no custom channel, the fixed availability channel is created if it is
                // missing, or renamed when its stored name differs from
                // ErrorStrings.getChannelName; passing the existing channel back to
                // createNotificationChannel applies the new name.
                if (notificationChannelId == null) {
                    cannelId = "com.google.android.gms.availability";
                    notificationChannel = notificationManager.getNotificationChannel("com.google.android.gms.availability");
                    String channelName = ErrorStrings.getChannelName(context);
                    if (notificationChannel == null) {
                        notificationManager.createNotificationChannel(new NotificationChannel("com.google.android.gms.availability", channelName, 4));
                    } else if (!channelName.contentEquals(notificationChannel.getName())) {
                        notificationChannel.setName(channelName);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                } else {
                    // A custom id is used as given, since setNotificationChannelId checked it on O
                    // and later.
                    cannelId = notificationChannelId;
                }
                builder.setChannelId(cannelId);
            }

            Notification build = builder.build();
            // Codes 1, 2 and 3 share notification id 10436 and reset the OooO00o_2.OooO0oO flag to
            // false; every other code uses 39789. Because notify replaces a notification with the
            // same id, a newer error in either group replaces the earlier one instead of stacking.
            if (i == 1 || i ==2 || i ==3) {
                OooO00o_2.OooO0oO.set(false);
                i = 10436;
            } else {
                i = 39789;
            }
            notificationManager.notify(i, build);
        }
    }

    @NonNull
    public final Dialog createUpdatingDialog(@NonNull Activity activity, @NonNull DialogInterface.OnCancelListener cancelListener) {
        // The dialog body is an indeterminate large spinner, paired with the message for code 18.
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(0);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(progressBar);
        builder.setMessage(ErrorStrings.getErrorMessage(activity, 18));
        builder.setPositiveButton("", null);
        AlertDialog create = builder.create();
        // Unlike createDialog's result, this dialog is shown right away under its own tag, and it
        // is also returned to the caller.
        showDialog(activity, create, "GooglePlayServicesUpdatingDialog", cancelListener);
        return create;
    }

    @Nullable
    public final zabx registerPackageReceiver(Context context, ClientAction clientAction) {
        // Listens for package installs (PACKAGE_ADDED with the package data scheme) using a zabx
        // built around clientAction.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        zabx zabx = new zabx(clientAction);
        // The receiver is registered before the signature check, so an install that finishes
        // during the check still reaches it.
        context.registerReceiver(zabx, intentFilter);
        zabx.zaa(context);
        // If the GMS package passes isPackageGoogleSigned, the receiver stays registered and is
        // returned; otherwise clientAction runs immediately, zab is called on the receiver and
        // null is returned.
        if (isPackageGoogleSigned(context, "com.google.android.gms")) {
            return zabx;
        }
        clientAction.run();
        zabx.zab();
        return null;
    }

    public final void showDialog(Activity activity, Dialog dialog, String str, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        boolean useFrameworkManager = false;
        // Any activity that is not a FragmentActivity uses the framework fragment manager; the
        // NoClassDefFoundError catch covers apps without the androidx fragment library, where the
        // instanceof check cannot load the class.
        try {
            if (!(activity instanceof FragmentActivity)) {
                useFrameworkManager = true;
            }
        } catch (NoClassDefFoundError e) {
            // The support fragment library is not available
            useFrameworkManager = true;
        }
        // The framework path wraps the dialog in AlertDialogFragment and the support path below
        // uses ErrorDialogFragment, both with the same tag and cancel listener.
        if (useFrameworkManager) {
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            AlertDialogFragment.newInstanceWithListener(dialog, onCancelListener).show(fragmentManager, str);
            return;
        }
        ErrorDialogFragment.createWithListener(dialog, onCancelListener).show(((FragmentActivity) activity).getSupportFragmentManager(), str);
    }

    public final void scheduleUpdateTimeout(Context context) {
        // Message 1 is delivered after 120000 ms (two minutes) to an AvailabilityHandler bound to
        // this instance and context; nothing here cancels it.
        new AvailabilityHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
    }

    public final boolean showGoogleErrorDialog(@NonNull Activity activity, @NonNull LifecycleFragment lifecycleFragment, int errorCode, int requestCode, @Nullable DialogInterface.OnCancelListener listener) {
        // Same flow as showErrorDialogWithListener, but the redirect goes through the
        // LifecycleFragment with request code 2.
        Dialog createDialog = createDialog(activity, errorCode, DialogRedirect.createForLifecycleFragment(lifecycleFragment, getErrorResolutionIntent(activity, errorCode, "d"), 2), listener);
        if (createDialog == null) {
            return false;
        }
        showDialog(activity, createDialog, "GooglePlayServicesErrorDialog", listener);
        return true;
    }

    public final boolean tryShowResolutionNotification(@NonNull Context context, @NonNull ConnectionResult connectionResult, int errorCode) {
        // Instant apps never get this notification and return false, as happens when no resolution
        // intent exists.
        if (InstantAppChecker.isInstantApp2(context)) {
            return false;
        }
        PendingIntent resolutionPendingIntent = getResolutionPendingIntent(context, connectionResult);
        if (resolutionPendingIntent == null) {
            return false;
        }
        // The resolution is wrapped in a GoogleApiActivity launch intent carrying errorCode, and
        // that intent becomes an activity PendingIntent with request code 0 and the helper's
        // default flags plus 0x8000000.
        postNotification(context, connectionResult.getErrorCode(), null, PendingIntentHelper.getActivity(context, 0, GoogleApiActivity.zaa(context, resolutionPendingIntent, errorCode, true), PendingIntentHelper.DEFAULT_FLAGS | 0x8000000));
        return true;
    }

    @NonNull
    public static GoogleApiAvailability getInstance2() {
        return INSTANCE2;
    }
}
