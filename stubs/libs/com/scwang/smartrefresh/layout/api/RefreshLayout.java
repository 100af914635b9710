// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x, not served here), written from
// the app's calls: the app only receives it in its refresh/load-more callbacks and calls nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
