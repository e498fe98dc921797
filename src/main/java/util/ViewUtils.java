package util;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/** View helpers of the refresh layout's content: measuring, hit testing and scrolling. */
public final class ViewUtils {

    /** The view's height when measured without limits, or its fixed height. */
    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            return lp.height;
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * Whether the point (in the group's coordinates) lies in the child; if so, outOffset receives the
     * offset that turns the group's coordinates into the child's.
     */
    public static boolean isTouchPointInView(ViewGroup group, View child, float x, float y, PointF outOffset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float localX = x + group.getScrollX() - child.getLeft();
        float localY = y + group.getScrollY() - child.getTop();
        boolean inside = localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight();
        if (inside && outOffset != null) {
            outOffset.set(localX - x, localY - y);
        }
        return inside;
    }

    /** Whether the view scrolls its own content vertically. */
    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof NestedScrollingChild || view instanceof android.webkit.WebView;
    }

    public static void scrollListBy(AbsListView listView, int y) {
        listView.scrollListBy(y);
    }

    /** The deepest child under the point (in the content's coordinates), or the content itself. */
    public static View touchedView(View content, PointF point) {
        if (point == null || !(content instanceof ViewGroup)) {
            return content;
        }
        ViewGroup group = (ViewGroup) content;
        PointF offset = new PointF();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (isTouchPointInView(group, child, point.x, point.y, offset)) {
                return isScrollableView(child) ? child
                        : touchedView(child, new PointF(point.x + offset.x, point.y + offset.y));
            }
        }
        return content;
    }
}
