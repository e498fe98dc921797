package refreshapi;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import listener.ScrollBoundary;

/** The content of a refresh layout: the view it moves and asks whether it can be pulled. */
public interface ContentComponent {

    View getView();

    View getScrollableView();

    void onActionDown(MotionEvent event);

    void setUpComponent(LayoutKernel kernel, View fixedTopView, View fixedBottomView);

    void setScrollBoundary(ScrollBoundary scrollBoundary);

    void setNestedScrollEnabled(boolean enable);

    void moveSpinner(int offset, int fixedContent, int fixedForegroundContent);

    boolean canRefresh();

    boolean canLoadMore();

    ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int offset);
}
