// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout as the listeners receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
