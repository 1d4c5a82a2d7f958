/*
 * Applies the same margin to all four sides of each cell, so neighbouring cells end up 10dp apart.
 */
package com.seltavo.yuanwuyou.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 5dp gap around each cell of the home goods grids.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 5dp in whole pixels, e.g. 15 on a density of 3.
        int gap = (int) (5 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, gap);
    }
}
