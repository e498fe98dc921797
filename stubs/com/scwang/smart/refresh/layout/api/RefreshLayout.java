// Small replacement for SmartRefreshLayout's RefreshLayout interface, written from the app's calls.
package com.scwang.smart.refresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    /** The layout itself, as a view group. */
    ViewGroup getLayout();

    RefreshLayout finishRefresh(int delayed);
}
