// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the layout's state.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, PullUpToLoad, Loading
}
