package listener;

import android.view.View;

/** Decides whether a refresh layout's content is at its top (may refresh) or bottom (may load more). */
public interface ScrollBoundary {

    boolean canRefreshAt(View content);

    boolean canLoadMoreAt(View content);
}
