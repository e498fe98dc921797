package util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import listener.CoordinatorListener;
import refreshapi.LayoutKernel;

/**
 * Ties a refresh layout's content to the app bar of a CoordinatorLayout it holds: refresh is allowed
 * while the bar is fully expanded, load-more while it is fully collapsed.
 */
public final class CoordinatorHelper {

    public static void attach(View content, LayoutKernel kernel, final CoordinatorListener listener) {
        if (!(content instanceof CoordinatorLayout)) {
            return;
        }
        ViewGroup layout = (ViewGroup) content;
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(
                        (AppBarLayout.OnOffsetChangedListener) (appBar, verticalOffset) ->
                                listener.updateEnabled(verticalOffset >= 0,
                                        appBar.getTotalScrollRange() + verticalOffset <= 0));
            }
        }
    }
}
