/*
 * Public entry point for Google Play services availability: most checks delegate to static methods
 * of OooO00o_2, while getErrorResolutionIntent maps an error code to an Intent that
 * getErrorPendingIntentFor and the deprecated getErrorIntent wrap. The class keeps no instance
 * state, so the shared INSTANCE from getInstance and any separately constructed object behave the
 * same.
 */
package app.certificates;

import nullness.NonNull;
import nullness.Nullable2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.OooOO0O_2;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.OooO00o_2;
import com.google.android.gms.internal.common.Oooo000_2;

import annotation.PublicApi;

import app.service.util.KeepApi;
import app.service.util.MainBinding;
import app.service.util.IntentUtils;

import app.compat.DeviceTypes;

import app.packageinfo.PackageHelperHolder;

/**
 * Google Play 可用性工具类。
 */
@PublicApi
@MainBinding
public class GooglePlayAvailability {

  public static final GooglePlayAvailability INSTANCE = new GooglePlayAvailability();

  /**
   * Client version that getGooglePlayServicesAvailability passes to checkAvailability, and that is
   * embedded in the store tag built by getErrorResolutionIntent.
   */
  @PublicApi
  public static final int CLIENT_VERSION = OooO00o_2.OooO00o;

  @NonNull
  @PublicApi
  public static final String PLAY_STORE_PACKAGE = "com.android.vending";

  @NonNull
  @PublicApi
  public static final String GMS_PACKAGE = "com.google.android.gms";

  @PublicApi
  public static final String SUFFIX_D = "d";

  @PublicApi
  public static final String SUFFIX_N = "n";

  @PublicApi
  public void initialize(@NonNull final Context context) {
    OooO00o_2.OooO00o(context);
  }

  @PublicApi
  @MainBinding
  public int isGooglePlayServicesAvailable(@NonNull final Context context) {
    return OooO00o_2.OooO0Oo(context);
  }

  @PublicApi
  @MainBinding
  public int getApkVersion(@NonNull final Context context) {
    return OooO00o_2.OooO0o0(context);
  }

  @Deprecated
  @PublicApi
  @MainBinding
  @Nullable2
  public Intent getErrorIntent(final int errorCode) {
    // A null context skips the wearable check and leaves the package-name and version-code
    // segments of the tag empty.
    return getErrorResolutionIntent(null, errorCode, null);
  }

  @PublicApi
  @Nullable2
  public PendingIntent getErrorPendingIntent(
      @NonNull final Context context, final int errorCode,
      final int requestCode) {
    return getErrorPendingIntentFor(context, errorCode, requestCode, null);
  }

  @PublicApi
  @MainBinding
  @Nullable2
  public Intent getErrorResolutionIntent(
      @Nullable2 final Context context, final int errorCode, @Nullable2 final String suffix) {
    // Codes 1 and 2 lead to the store page of GMS_PACKAGE, 3 leads to its package intent, and
    // every other code returns null.
    switch (errorCode) {
      case 1:
      case 2:
        // Wearables get IntentUtils.getDefaultIntent instead of the store intent.
        if (context != null && DeviceTypes.isWearableDevice(context)) {
          return IntentUtils.getDefaultIntent();
        }

        StringBuilder builder = OooOO0O_2.OooO00o("gcore_");
        // After the "gcore_" seed, the tag gets CLIENT_VERSION, '-', the suffix if non-empty, '-',
        // the caller's package name, '-' and its version code; with a null context and null suffix
        // the appended part is the version followed by "---".
        builder.append(CLIENT_VERSION);
        builder.append("-");
        if (!TextUtils.isEmpty(suffix)) {
          builder.append(suffix);
        }
        builder.append("-");
        if (context != null) {
          builder.append(context.getPackageName());
        }
        builder.append("-");

        if (context != null) {
          // If the package lookup throws NameNotFoundException, the last segment stays empty and
          // the intent is still returned.
          try {
            builder.append(PackageHelperHolder
                .getInstance(context).getPackageInfo2(context.getPackageName(), 0).versionCode);
          } catch (PackageManager.NameNotFoundException ignore) {
          }
        }
        return IntentUtils.getStoreIntent(GMS_PACKAGE, builder.toString());

      case 3:
        return IntentUtils.getPackageIntent(GMS_PACKAGE);

      default:
        return null;
    }
  }

  @PublicApi
  @MainBinding
  @Nullable2
  public PendingIntent getErrorPendingIntentFor(
      @NonNull final Context context, final int errorCode,
      final int requestCode, @Nullable2 final String suffix) {
    final Intent errorIntent = getErrorResolutionIntent(context, errorCode, suffix);
    // No resolution intent means no PendingIntent, so unsupported codes return null rather than an
    // empty PendingIntent.
    if (errorIntent == null) {
      return null;
    }
    // FLAG_UPDATE_CURRENT makes a repeated call with the same requestCode and intent update the
    // existing PendingIntent's extras instead of creating another; the extra flag comes from
    // Oooo000_2.OooO00o.
    return PendingIntent.getActivity(
        context, requestCode, errorIntent, (PendingIntent.FLAG_UPDATE_CURRENT | Oooo000_2.OooO00o));
  }

  @PublicApi
  @NonNull
  public String getErrorString(final int errorCode) {
    return OooO00o_2.OooO0oO(errorCode);
  }

  @PublicApi
  @KeepApi
  public int getGooglePlayServicesAvailability(@NonNull final Context context) {
    return checkAvailability(context, CLIENT_VERSION);
  }

  @PublicApi
  public int checkAvailability(@NonNull final Context context, final int buildVersion) {
    final int errorCode = OooO00o_2.OooOOO0(context, buildVersion);
    // The raw code is replaced by 18 whenever OooO00o_2.OooOOOO, the same test
    // isUserRecoverableError uses, returns true for it.
    return OooO00o_2.OooOOOO(context, errorCode) ? 18 : errorCode;
  }

  @PublicApi
  @MainBinding
  public boolean isUserRecoverableError(@NonNull final Context context, final int errorCode) {
    return OooO00o_2.OooOOOO(context, errorCode);
  }

  @PublicApi
  public boolean isPackageGoogleSigned(@NonNull final Context context, @NonNull final String pkg) {
    return OooO00o_2.OooOo0(context, pkg);
  }

  @PublicApi
  @MainBinding
  public boolean isSpecialAvailability(@NonNull final Context context, final int errorCode) {
    return OooO00o_2.OooOOOo(context, errorCode);
  }

  @PublicApi
  public boolean isKnownErrorCode(final int errorCode) {
    return OooO00o_2.OooOOoo(errorCode);
  }

  @PublicApi
  public void ensureGooglePlayServices(
      @NonNull final Context context, final int buildVersion)
      throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
    OooO00o_2.OooO0OO(context, buildVersion);
  }

  @PublicApi
  public GooglePlayAvailability() {}

  @PublicApi
  @NonNull
  public static GooglePlayAvailability getInstance() {
    return INSTANCE;
  }
}
