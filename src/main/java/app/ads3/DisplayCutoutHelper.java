package app.ads3;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.bh;

import java.util.Locale;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads2.ServiceLocator;

import ads.banner.AdComponentsHolder;

/**
 * API 28 layer: adds display cutout handling and the platform minimum stream volume on top of
 * OreoCompatHelper.
 */
@ParametersAreNonnullByDefault
@TargetApi(28)
public class DisplayCutoutHelper extends OreoCompatHelper {

    /**
     * Sets or resets the mode for displaying content in cutout areas.
     *
     * @param enabled true to lay out content into the short-edge cutout areas, false to never
     *                lay out content into them.
     * @param activity the activity whose window is updated.
     */
    public static final void setCutoutMode(boolean enabled, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int layoutInDisplayCutoutMode = enabled
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        // Writes the attributes only when the mode actually changes, because setAttributes makes
        // the window update its layout; repeated calls with the same flag are no-ops.
        if (layoutInDisplayCutoutMode != layoutParams.layoutInDisplayCutoutMode) {
            layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Records the cutout bounds, turns the cutout layout off again and lets the view
     * apply the insets.
     *
     * @param activity The activity that enabled cutout layout.
     * @param view The view the insets are dispatched to.
     * @param windowInsets the insets of the window.
     * @return The insets as applied by the view.
     */
    public static final WindowInsets applyCutoutInsets(Activity activity, View view,
            WindowInsets windowInsets) {
        // Bounds are recorded only while no ad type is set, the same condition enableCutoutLayout
        // checks; the cutout mode is reset either way.
        if (ServiceLocator.getAdCache().getSessionState().getOverrideValue() == null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                AdSessionState adSessionState = ServiceLocator.getAdCache().getSessionState();
                String cutoutsBounds = "";
                // Each rectangle becomes "left,top,right,bottom" and entries are joined with "|",
                // e.g. two notches give "0,0,100,80|980,0,1080,80"; Locale.US keeps the digits
                // ASCII.
                for (Rect cutoutRect : displayCutout.getBoundingRects()) {
                    String cutoutRectString = String.format(Locale.US, "%d,%d,%d,%d",
                            cutoutRect.left, cutoutRect.top, cutoutRect.right, cutoutRect.bottom);
                    // Adds the separator only between entries, so there is no leading or trailing
                    // "|".
                    if (!TextUtils.isEmpty(cutoutsBounds)) {
                        cutoutsBounds += "|";
                    }
                    cutoutsBounds += String.valueOf(cutoutRectString);
                }
                adSessionState.setOverrideValue(cutoutsBounds);
            } else {
                // No cutout is stored as the empty string, which is also what a cutout with no
                // bounding rectangles produces.
                ServiceLocator.getAdCache().getSessionState().setOverrideValue("");
            }
        }
        // After the first dispatch the mode is NEVER, so later dispatches through the
        // still-installed listener find it unchanged and skip setAttributes.
        setCutoutMode(false, activity);
        // Falls through to the view's own handling so the insets are still applied normally.
        return view.onApplyWindowInsets(windowInsets);
    }

    @Override
    public final int getMinStreamVolume(AudioManager audioManager) {
        // getStreamMinVolume needs API 28; lower levels report 0.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public final void enableCutoutLayout(Activity activity) {
        final DisplayCutoutHelper cutoutHelper = this;
        // Cutout layout is turned on only when the flag is set, no ad type is active and the
        // activity is not in multi-window mode.
        if ((boolean) AdComponentsHolder.getZgComponent()
                .OooO0O0(bh.o0000Oo0) && ServiceLocator.getAdCache().getSessionState().getOverrideValue() == null &&
                !activity.isInMultiWindowMode()) {
            setCutoutMode(true, activity);
            // Replaces any listener already set on the decor view; the first inset dispatch
            // records the bounds and turns cutout layout off again.
            activity.getWindow().getDecorView()
                    .setOnApplyWindowInsetsListener(
                            new CutoutInsetsListener(cutoutHelper, activity));
        }
    }
}
