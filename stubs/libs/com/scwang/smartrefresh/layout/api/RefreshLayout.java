// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: what the app calls on the layout handed to its refresh/load-more listeners.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore(int delayed);

    ViewGroup getLayout();
}
