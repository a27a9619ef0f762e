// Stand-in for com.scwang.smartrefresh's RefreshLayout, the type its listeners are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
