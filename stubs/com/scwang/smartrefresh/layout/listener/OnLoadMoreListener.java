/*
 * Stand-in for SmartRefreshLayout 1.1's OnLoadMoreListener: told when a load-more starts (pull-up at
 * the end, or the content scrolled to its end).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
