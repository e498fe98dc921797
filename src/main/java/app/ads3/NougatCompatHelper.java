package app.ads3;

import Annotations.ApiCompatMarker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.bh;

import app.ads2.ServiceLocator;

import ads.banner.AdComponentsHolder;
import ads.banner.AdsInitHelper;

/**
 * API 24 layer: split-screen detection, on top of LollipopWebViewHelper.
 */
@TargetApi(24)
public class NougatCompatHelper extends LollipopWebViewHelper {

    /**
     * Determines if two values are within a provided tolerance of each other.
     *
     * @param value One of the values to compare.
     * @param compareToValue The other value to compare.
     * @param tolerance The allowable difference between compared values.
     * @return true if two values are within a given tolerance of each other.
     */
    @ApiCompatMarker
    public static final boolean isWithinTolerance(int value, int compareToValue, int tolerance) {
        // Inclusive on both sides: 1920 versus 1900 with tolerance 20 is true, with 19 it is
        // false.
        return Math.abs(value - compareToValue) <= tolerance;
    }

    /**
     * Detects split-screen mode, either from the activity itself or by comparing the
     * configuration's screen size with the display size.
     *
     * @param activity the Activity to check.
     * @param configuration current configuration.
     * @return whether split screen mode is active.
     */
    @Override
    public final boolean isInLegacyMultiWindow(Activity activity,
            Configuration configuration) {
        // With the first flag off the answer is always false; with the second flag on, the
        // platform multi-window state is used instead of the size comparison.
        if (!(boolean) AdComponentsHolder.getZgComponent()
                .OooO0O0(bh.o00o000)) {
            return false;
        }
        if ((boolean) AdComponentsHolder.getZgComponent()
                .OooO0O0(bh.o00o000o)) {
            return activity.isInMultiWindowMode();
        }
        AdsInitHelper.getInstance();
        // Configuration sizes are in dp and go through b60.OooOoo0 with the activity before being
        // compared with the display pixel sizes.
        int screenHeight = b60.OooOoo0(activity, configuration.screenHeightDp);
        int screenWidth = b60.OooOoo0(activity, configuration.screenWidthDp);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService("window");
        ServiceLocator.getAdsUtil();
        DisplayMetrics metrics = AdsUtil.getDisplayMetrics(windowManager);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        // getIdentifier returns 0 when the dimension does not exist, so the status bar then adds
        // nothing.
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
        // Rounds density plus 0.5: density 2.0 gives 3, 2.75 gives 3, 1.0 gives 2; this factor
        // scales the configured tolerance, e.g. 10 times 3 is 30 px.
        int densityFactor = (int) Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
        int tolerance = ((Integer) AdComponentsHolder.getZgComponent().OooO0O0(bh.o00Ooooo)).intValue() * densityFactor;
        boolean inMultiWindow = false;
        // The status bar height is added to the configuration height before comparing. A height
        // mismatch means split screen; a matching height with a mismatched width also counts; both
        // matching gives false.
        if (isWithinTolerance(heightPixels, screenHeight + statusBarHeight, tolerance)) {
            if (!isWithinTolerance(widthPixels, screenWidth, tolerance)) {
                return true;
            }
        } else {
            inMultiWindow = true;
        }
        return inMultiWindow;
    }
}
