/*
 * Static version checks that compare the running device's SDK level, and in two cases its
 * codename, against fixed API levels so callers can guard newer platform calls. Checks for levels
 * 11 through 21 return true without reading Build, while levels 22 to 32 compare
 * Build.VERSION.SDK_INT directly. The methods share no state and can be called in any order.
 */
package app.compat;

import android.os.Build;

import Annotations.SdkLevelCheck;

import annotation.PublicApi;

/**
 * Utility class for determining Android version.
 */
@SdkVisibility
@PublicApi
public final class AndroidVersion {

  @PublicApi
  @SdkLevelCheck(api = 33, codename = "UpsideDownCake")
  public static boolean isAtLeastTAndRuntime() {
    // isAtLeastT runs first, so platform.VersionChecks is only consulted on devices that already
    // pass the T check; below T the result is false without that call.
    if (!isAtLeastT()) {
      return false;
    }
    return platform.VersionChecks.isAtLeastU();
  }

  /** TIRAMISU or T */
  @PublicApi
  @SdkLevelCheck(api = 33)
  public static boolean isAtLeastT() {
    // A pre-release build can report SDK_INT below 33, so the codename test is ORed in: for
    // example, SDK_INT 32 with a codename starting with 'T' returns true.
    return Build.VERSION.SDK_INT >= 33
        || Build.VERSION.CODENAME.charAt(0) == 'T';
  }

  @PublicApi
  @SdkLevelCheck(api = 20)
  public static boolean isAtLeastKitKatWatch() {
    // Returns true without reading Build, so any device running this code counts as API 20 or
    // higher.
    return true;
  }

  @PublicApi
  @SdkLevelCheck(api = 11)
  public static boolean isAtLeastHoneycomb() {
    return true;
  }

  @PublicApi
  @SdkLevelCheck(api = 12)
  public static boolean isAtLeastHoneycombMR1() {
    return true;
  }

  @PublicApi
  @SdkLevelCheck(api = 14)
  public static boolean isAtLeastIceCreamSandwich() {
    return true;
  }

  @PublicApi
  @SdkLevelCheck(api = 15)
  public static boolean isAtLeastIceCreamSandwichMR1() {
    return true;
  }

  @PublicApi
  @SdkLevelCheck(api = 17)
  public static boolean isAtLeastJellyBeanMR1() {
    return true;
  }

  @PublicApi
  @SdkLevelCheck(api = 16)
  public static boolean isAtLeastJellyBean() {
    return true;
  }

  @PublicApi
  @SdkLevelCheck(api = 18)
  public static boolean isAtLeastJellyBeanMR2() {
    return true;
  }

  @PublicApi
  @SdkLevelCheck(api = 19)
  public static boolean isAtLeastKitKat() {
    return true;
  }

  /** LOLLIPOP */
  @PublicApi
  @SdkLevelCheck(api = 21)
  public static boolean isAtLeastLollipop() {
    return true;
  }

  /** LOLLIPOP_MR1 */
  @PublicApi
  @SdkLevelCheck(api = 22)
  public static boolean isAtLeastLollipopMR1() {
    // From here the result depends on the device: SDK_INT 22 passes this check but fails
    // isAtLeastM.
    return Build.VERSION.SDK_INT >= 22;
  }

  /** MARSHMALLOW */
  @PublicApi
  @SdkLevelCheck(api = 23)
  public static boolean isAtLeastM() {
    return Build.VERSION.SDK_INT >= 23;
  }

  /** OREO */
  @PublicApi
  @SdkLevelCheck(api = 26)
  public static boolean isAtLeastO() {
    return Build.VERSION.SDK_INT >= 26;
  }

  /** NOUGAT */
  @PublicApi
  @SdkLevelCheck(api = 24)
  public static boolean isAtLeastN() {
    return Build.VERSION.SDK_INT >= 24;
  }

  /** PIE */
  @PublicApi
  @SdkLevelCheck(api = 28)
  public static boolean isAtLeastP() {
    return Build.VERSION.SDK_INT >= 28;
  }

  /** Q */
  @PublicApi
  @SdkLevelCheck(api = 29)
  public static boolean isAtLeastQ() {
    return Build.VERSION.SDK_INT >= 29;
  }

  /** S */
  @PublicApi
  @SdkLevelCheck(api = 31)
  public static boolean isAtLeastS() {
    return Build.VERSION.SDK_INT >= 31;
  }

  /** R */
  @PublicApi
  @SdkLevelCheck(api = 30)
  public static boolean isAtLeastR() {
    return Build.VERSION.SDK_INT >= 30;
  }

  /**
   * A device at 31 passes isAtLeastS but fails this check, while 32 passes both.
   */
  @PublicApi
  @SdkLevelCheck(api = 32)
  public static boolean isAtLeastSv2() {
    return Build.VERSION.SDK_INT >= 32;
  }
}
