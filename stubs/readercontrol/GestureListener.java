// Stand-in for the office document engine (readercontrol), not the engine itself: what the stand-in's
// page view reports about scrolling, pages and selection.
package readercontrol;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public interface GestureListener {

    boolean onScrollGesture(View view, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY,
                            byte scrollDirection);

    void onPageSizeChanged();

    /** The page (or sheet, or slide) shown first changed; 0-based. */
    void onPageIndexChanged(int pageIndex);

    boolean isSelectionEnabled();

    void onSelectionCleared();

    boolean isZoomSupported();

    void onTouchReleased();

    boolean isScrollSupported();

    boolean isPageBreakEnabled();

    void onPagesSelected(List<Integer> pageIndices);

    void onBookmarkChanged(boolean bookmarked);
}
