/*
 * Gives every list item the same bottom offset of one dp, rounded down to whole pixels, e.g. 2 on
 * a density of 2.75.
 */
package com.seltavo.yuanwuyou.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 1dp gap below each item of a list.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, (int) view.getResources().getDisplayMetrics().density);
    }
}
