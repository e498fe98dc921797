package app.refresh;

import android.graphics.PointF;
import android.view.View;

import listener.ScrollBoundary;
import util.ViewUtils;

/**
 * The content's scroll boundary: a given delegate decides when set; otherwise the content may refresh
 * when it cannot scroll up and load more when it cannot scroll down, looking at the touched child
 * when a touch point is known.
 */
public class DelegatingScrollBoundary implements ScrollBoundary {

    public ScrollBoundary delegate;
    public PointF touchPoint;
    public boolean nestedScrollEnabled = true;

    @Override
    public boolean canRefreshAt(View content) {
        if (delegate != null) {
            return delegate.canRefreshAt(content);
        }
        return !ViewUtils.touchedView(content, touchPoint).canScrollVertically(-1);
    }

    @Override
    public boolean canLoadMoreAt(View content) {
        if (delegate != null) {
            return delegate.canLoadMoreAt(content);
        }
        return !ViewUtils.touchedView(content, touchPoint).canScrollVertically(1);
    }
}
