// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves. Obfuscated name kept (the code only names it so): the all-purpose listener
// (OnMultiPurposeListener). a(g,..6) header moving, a(g,int,int) header released, b(g,int,int) header
// animation started, a(g,boolean) header finished, the same with f for the footer; a(layout) load more,
// b(layout) refresh, a(layout, old, new) state changed.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface c_2 {
    void a(g header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void a(g header, int headerHeight, int maxDragHeight);

    void b(g header, int headerHeight, int maxDragHeight);

    void a(g header, boolean success);

    void a(f footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void a(f footer, int footerHeight, int maxDragHeight);

    void b(f footer, int footerHeight, int maxDragHeight);

    void a(f footer, boolean success);

    void a(RefreshLayout refreshLayout);

    void b(RefreshLayout refreshLayout);

    void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
