// Small replacement for SmartRefreshLayout's RefreshLayout interface, written from the app's calls.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);
}
