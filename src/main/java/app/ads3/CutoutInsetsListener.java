/*
 * A window-insets listener that hands each dispatch to DisplayCutoutHelper.applyCutoutInsets,
 * which records the cutout bounds, turns cutout layout off and lets the view apply the insets.
 */
package app.ads3;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final DisplayCutoutHelper cutoutHelper;
    public final Activity activity;

    public CutoutInsetsListener(DisplayCutoutHelper cutoutHelper,
            Activity activity) {
        this.cutoutHelper = cutoutHelper;
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Only the activity is passed on, because applyCutoutInsets is static and never uses the
        // stored cutoutHelper.
        return DisplayCutoutHelper.applyCutoutInsets(activity, view,
                windowInsets);
    }
}
