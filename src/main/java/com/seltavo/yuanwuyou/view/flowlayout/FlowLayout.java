/*
 * Arranges children in rows, starting a new row when the next child would cross the right padding.
 * onMeasure measures every child with an unconstrained height, and place() then walks them in
 * child order. The same walk runs twice: once without layout to get the height in onMeasure, and
 * once with layout in onLayout, so both passes must agree on width. Each walk recomputes
 * hiddenTags, so hasHiddenTags() reflects the latest pass.
 */
package com.seltavo.yuanwuyou.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right in rows with an 8dp gap. With a line limit set, rows past
 * the limit are hidden and hasHiddenTags() tells whether any child was left out.
 */
public class FlowLayout extends ViewGroup {

    private final int gap;
    private int maxLines = Integer.MAX_VALUE;
    private boolean hiddenTags;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp converted to pixels, used both between tags and between rows.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    protected void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public boolean hasHiddenTags() {
        return hiddenTags;
    }

    /**
     * Places the visible children; returns the total height used.
     */
    private int place(int width, boolean layout) {
        // line counts rows starting from 1 and is compared with maxLines.
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, line = 1;
        int maxX = width - getPaddingRight();
        hiddenTags = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A row wraps only if it already holds a child, so a child wider than the row still
            // gets a row of its own.
            if (x > getPaddingLeft() && x + w > maxX) {
                line++;
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // Once past the limit, line never decreases, so every later child is hidden as well.
            if (line > maxLines) {
                hiddenTags = true;
                if (layout) {
                    // A zero rect stops a hidden child from keeping its previous position.
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        // With two 40px rows, an 8px gap and a third row hidden, this gives 96: the wrap into the
        // hidden row has already added its gap and reset rowHeight to 0.
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The width is taken from the spec as is, so rows wrap at the width the parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }
}
