/*
 * Stand-in for SmartRefreshLayout 1.1's com.scwang.smartrefresh.layout.api.RefreshLayout: the type the
 * refresh and load-more listeners receive (the app uses it only as that parameter type).
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's RefreshLayout declares methods such as finishRefresh.
 */
public interface RefreshLayout {
}
