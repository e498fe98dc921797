/*
 * Adapts a content view to a pull-to-refresh layout: it finds the view that actually scrolls,
 * moves views as the content is pulled, and answers whether refresh or load-more may start.
 * setUpComponent picks targetView through updateTargetView. When fixed top or bottom views are
 * given, it also wraps the content in a new FrameLayout that becomes hostView and moves those
 * views into it. On touch-down, targetView is re-picked under the finger and the point is given to
 * fixedHandler, whose canRefreshAt and canLoadMoreAt make the boundary checks. After release,
 * scrollContentWhenFinished may return this object so that onAnimationUpdate scrolls the target
 * frame by frame.
 */
package refresh.fixed;

import annotations.NonNull;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.kernel.R;

import java.util.LinkedList;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;

import refreshapi.ContentComponent;
import refreshapi.LayoutKernel;

import app.refresh.DelegatingScrollBoundary;

import listener.CoordinatorListener;
import listener.ScrollBoundary;

import util.CoordinatorHelper;
import util.ViewUtils;

public class FixedViewHelper implements ContentComponent, CoordinatorListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Last animated value applied; each frame scrolls by the difference from it.
     */
    public int scrollOffset = 0;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    /**
     * Stays the original content view even after hostView becomes the wrapper; moveSpinner
     * translates it and searches inside it for the fixed ids.
     */
    public View rootView;
    /**
     * The view placed in the refresh layout: the content view at first, the FrameLayout wrapper
     * once setUpComponent adds fixed views.
     */
    public View hostView;
    /**
     * The view that is scrolled and hit-tested; it starts as the content view and is narrowed by
     * updateTargetView and onActionDown.
     */
    public View targetView;
    public View fixedTopView;
    public View fixedBottomView;
    public DelegatingScrollBoundary fixedHandler = new DelegatingScrollBoundary();

    public FixedViewHelper(@NonNull final View scrollView) {
        this.targetView = scrollView;
        this.rootView = scrollView;
        this.hostView = scrollView;
    }

    @NonNull
    @Override
    public View getScrollableView() {
        return targetView;
    }

    @Override
    public void updateEnabled(boolean enableRefresh, boolean enableLoadMore) {
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadMore;
    }

    @Override
    public void setNestedScrollEnabled(boolean enable) {
        fixedHandler.nestedScrollEnabled = enable;
    }

    @Override
    public void setScrollBoundary(ScrollBoundary scrollBoundary) {
        // A DelegatingScrollBoundary replaces the handler outright, so values set earlier on the
        // old handler, such as nestedScrollEnabled, are not carried over. Any other boundary
        // becomes the delegate of the current handler.
        if (scrollBoundary instanceof DelegatingScrollBoundary) {
            fixedHandler = (DelegatingScrollBoundary) scrollBoundary;
        } else {
            fixedHandler.delegate = scrollBoundary;
        }
    }

    @Override
    public void onActionDown(MotionEvent event) {
        PointF point = new PointF(event.getX(), event.getY());
        // Shifts the point into hostView's coordinate space by subtracting its left and top.
        point.offset(-hostView.getLeft(), -hostView.getTop());
        /*- 更新触摸域的View -*/
        if (targetView != hostView) {
            // If no child is hit, findTouchedChild returns the current target unchanged.
            targetView = findTouchedChild(hostView, point, targetView);
        }
        /*- 更新触摸点坐标 -*/
        if (targetView == hostView) {
            fixedHandler.touchPoint = null;
        } else {
            fixedHandler.touchPoint = point;
        }
    }

    @Override
    public void moveSpinner(int offset, int fixedContent, int fixedForegroundContent) {
        // fixed records whether a fixed-content view took the offset; if so the root stays at 0,
        // otherwise the whole root moves.
        boolean fixed = false;
        // -1 means no id. A positive offset moves the fixedContent view down by that amount, and
        // once the offset is zero or below, any downward translation left over is reset.
        if (fixedContent != -1) {
            View fixedView = rootView.findViewById(fixedContent);
            if (fixedView != null) {
                if (offset > 0) {
                    fixedView.setTranslationY(offset);
                    fixed = true;
                } else if (fixedView.getTranslationY() > 0) {
                    fixedView.setTranslationY(0);
                }
            }
        }
        // Mirror case for negative offsets: offset -40 moves the fixedForegroundContent view up 40
        // px while the root stays at 0.
        if (fixedForegroundContent != -1) {
            View fixedView = rootView.findViewById(fixedForegroundContent);
            if (fixedView != null) {
                if (offset < 0) {
                    fixedView.setTranslationY(offset);
                    fixed = true;
                } else if (fixedView.getTranslationY() < 0) {
                    fixedView.setTranslationY(0);
                }
            }
        }
        if (!fixed) {
            rootView.setTranslationY(offset);
        } else {
            rootView.setTranslationY(0);
        }
        // Fixed top views follow only downward offsets and fixed bottom views only upward ones:
        // offset 30 gives top 30 and bottom 0, offset -30 gives top 0 and bottom -30.
        if (fixedTopView != null) {
            fixedTopView.setTranslationY(Math.max(0, offset));
        }
        if (fixedBottomView != null) {
            fixedBottomView.setTranslationY(Math.min(0, offset));
        }
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int offset) {
        // Follow-up scrolling needs a nonzero offset and room in the matching direction: a
        // negative offset needs the target able to scroll down, a positive one able to scroll up.
        // null means nothing to animate.
        if (targetView != null && offset != 0 && (offset < 0 && targetView.canScrollVertically(1) || offset > 0 && targetView.canScrollVertically(-1))) {
            // Seeds the baseline so onAnimationUpdate measures each frame's change from this
            // starting value.
            scrollOffset = offset;
            return this;
        } else {
            return null;
        }
    }

    @Override
    public boolean canLoadMore() {
        return enableLoadMore && fixedHandler.canLoadMoreAt(hostView);
    }

    @Override
    public void setUpComponent(LayoutKernel kernel, View fixedTopView, View fixedBottomView) {
        View scrollView = hostView;
        // The target is chosen before any wrapping, searching from the original content view.
        updateTargetView(scrollView, kernel);
        if (fixedTopView != null || fixedBottomView != null) {
            this.fixedTopView = fixedTopView;
            this.fixedBottomView = fixedBottomView;
            /*- 用 FrameLayout 包裹内容视图 -*/
            FrameLayout fixedWrapper = new FrameLayout(hostView.getContext());
            ViewGroup layoutParent = kernel.getHost().getLayout();
            int index = layoutParent.indexOfChild(scrollView);
            layoutParent.removeView(scrollView);
            // The content keeps its index and original layout params by handing them to the
            // wrapper. Inside, the content fills the wrapper (-1 is MATCH_PARENT in both
            // directions).
            ViewGroup.LayoutParams scrollLayoutParams = scrollView.getLayoutParams();
            fixedWrapper.addView(scrollView, 0, new ViewGroup.LayoutParams(-1, -1));
            /*- 添加到父级 -*/
            layoutParent.addView(fixedWrapper, index, scrollLayoutParams);
            /*- 更新宿主视图 -*/
            scrollView = fixedWrapper;
            // From here getView, canRefresh, canLoadMore and touch mapping all use the wrapper.
            hostView = scrollView;
            /*- 将悬浮视图添加进去 -*/
            if (fixedTopView != null) {
                fixedTopView.setTag(R.id.srl_tag, "fixed-top");
                ViewGroup.LayoutParams fixedLayoutParams = fixedTopView.getLayoutParams();
                ViewGroup fixedLayoutParent = (ViewGroup) fixedTopView.getParent();
                // The fixed view leaves a Space of its measured height at its old index, so its
                // former parent keeps the gap while the view floats in the wrapper above the
                // content at index 1.
                int indexOfContent = fixedLayoutParent.indexOfChild(fixedTopView);
                fixedLayoutParent.removeView(fixedTopView);
                fixedLayoutParams.height = ViewUtils.measureViewHeight(fixedTopView);
                fixedLayoutParent.addView(new Space(scrollView.getContext()), indexOfContent, fixedLayoutParams);
                fixedWrapper.addView(fixedTopView, 1, fixedLayoutParams);
            }
            if (fixedBottomView != null) {
                fixedBottomView.setTag(R.id.srl_tag, "fixed-bottom");
                ViewGroup.LayoutParams fixedLayoutParams = fixedBottomView.getLayoutParams();
                ViewGroup fixedLayoutParent = (ViewGroup) fixedBottomView.getParent();
                int indexOfContent = fixedLayoutParent.indexOfChild(fixedBottomView);
                fixedLayoutParent.removeView(fixedBottomView);
                // The FrameLayout copy is taken before the height is overwritten, so in the
                // wrapper the bottom view keeps its original height and is pinned by BOTTOM
                // gravity. Only the Space gets the measured height.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(fixedLayoutParams);
                fixedLayoutParams.height = ViewUtils.measureViewHeight(fixedBottomView);
                fixedLayoutParent.addView(new Space(scrollView.getContext()), indexOfContent, fixedLayoutParams);
                lp.gravity = Gravity.BOTTOM;
                // Also inserted at index 1, so with both views present the wrapper's order is
                // content, bottom, top.
                fixedWrapper.addView(fixedBottomView, 1, lp);
            }
        }
    }

    @Override
    public boolean canRefresh() {
        return enableRefresh && fixedHandler.canRefreshAt(hostView);
    }

    /**
     * Walks inward from the given view. Each pass picks the nearest scrollable view and attaches
     * the coordinator listener to it, continuing only while that view is a nested-scrolling parent
     * that is not also a nested-scrolling child. The first pass may accept the start view itself,
     * and later passes exclude it. The loop also stops when a search returns the same view again.
     */
    public void updateTargetView(View hostView, LayoutKernel refreshKernel){
        View scroller = null;
        // Read from the field, not the shadowing parameter; in the layout editor preview no
        // listener is attached.
        boolean preview = this.hostView.isInEditMode();
        do {
            hostView = findScrollableChild(hostView, scroller == null);
            if (scroller == hostView) {
                break;
            } else {
                scroller = hostView;
            }
            if (!preview) {
                CoordinatorHelper.attach(hostView, refreshKernel, this);
            }
        } while (scroller instanceof NestedScrollingParent && !(scroller instanceof NestedScrollingChild));
        if (scroller != null) {
            targetView = scroller;
        }
    }

    /**
     * Hit-tests children from last to first and returns the first one under the point. Pagers and
     * non-scrollable views are searched recursively, with the point shifted by po for the nested
     * call and shifted back afterwards. Returns child when view is not a group, point is null or
     * nothing is hit.
     */
    public View findTouchedChild(View view, PointF point, View child) {
        if (view instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) view;
            int i = group.getChildCount();
            PointF po = new PointF();
            for (; i > 0; i--) {
                View view1 = group.getChildAt(i - 1);
                if (ViewUtils.isTouchPointInView(group,view1, point.x, point.y, po)) {
                    if (view1 instanceof ViewPager || !ViewUtils.isScrollableView(view1)) {
                        point.offset(po.x, po.y);
                        view1 = findTouchedChild(view1, point, child);
                        point.offset(-po.x, -po.y);
                    }
                    return view1;
                }
            }
        }
        return child;
    }

    /**
     * Breadth-first search returning the shallowest scrollable view, with earlier children winning
     * ties and descendants of a scrollable view left unsearched. With self false the root is
     * skipped but its children are still queued. Falls back to view when nothing scrolls.
     */
    public View findScrollableChild(View view, boolean self) {
        View findView = null;
        LinkedList<View> views = new LinkedList<>();
        views.add(view);
        while (views.size() > 0 && findView == null) {
            View v = views.poll();
            if (v != null) {
                if ((self || v != view) && ViewUtils.isScrollableView(v)) {
                    findView = v;
                } else if (v instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) v;
                    for (int i = 0, len = group.getChildCount(); i < len; i++) {
                        views.add(group.getChildAt(i));
                    }
                }
            }
        }
        return findView != null ? findView : view;
    }

    @NonNull
    @Override
    public View getView() {
        return hostView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Values 100 then 60 at scale 1 scroll the target by -40 px.
        int offset = (Integer) animation.getAnimatedValue();
        // Scroll errors are printed and swallowed, and scrollOffset still advances to the new
        // value.
        try {
            float total = (offset - scrollOffset) * targetView.getScaleY() ;
            if(targetView instanceof AbsListView) {
                ViewUtils.scrollListBy((AbsListView) targetView, (int) total);
            } else {
                targetView.scrollBy(0, (int) total);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        scrollOffset = offset;
    }
}
