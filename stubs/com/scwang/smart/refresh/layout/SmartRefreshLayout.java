// Small replacement for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel), written from the
// app's calls. The served build of that library is compiled against the old support library, which
// this build does not carry, so the pull-to-refresh work is handed on to AndroidX SwipeRefreshLayout.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener runs when the user pulls the content down. */
    public RefreshLayout setOnRefreshListener(
            com.scwang.smart.refresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    /** Ends the refresh animation after the given delay in milliseconds. */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> setRefreshing(false), delayed);
        return this;
    }
}
