// Stand-in for XUI's GridDividerItemDecoration (com.xuexiang.xui), which no registry serves: even gaps between grid cells.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only cell offsets are set here; no onDraw is overridden, so no divider lines are drawn.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int span;
    private final int space;

    public GridDividerItemDecoration(Context context, int spanCount, int spacePx) {
        span = Math.max(1, spanCount);
        space = spacePx;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % span;
        out.left = column * space / span;
        out.right = space - (column + 1) * space / span;
        out.top = position >= span ? space : 0;
    }
}
