/*
 * Fills a FlowLayout with one view per adapter item and attaches tap and long-press handling to
 * each. setAdapter registers rebuild() as the adapter's change callback and builds once. rebuild()
 * removes all views and asks the adapter again, so notifyDataChanged replaces every tag view. The
 * click lambdas read the listener fields at event time, so listeners set after the adapter still
 * apply.
 */
package com.seltavo.yuanwuyou.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flow layout of tags from a FlowTagAdapter, with tap and long-press callbacks per tag. While
 * limited (the default) it shows at most two rows.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnTagLongClickListener {
        void onTagLongClick(View view, int position);
    }

    private static final int LIMIT_LINES = 2;
    private FlowTagAdapter<?> adapter;
    private OnTagClickListener clickListener;
    private OnTagLongClickListener longClickListener;
    private boolean limit = true;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Limited to two rows from the start, which matches limit = true.
        setMaxLines(LIMIT_LINES);
    }

    public void setAdapter(FlowTagAdapter<?> adapter) {
        this.adapter = adapter;
        // The adapter holds a single callback, so it only rebuilds the layout it was most recently
        // given to.
        adapter.setOnChanged(this::rebuild);
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        clickListener = listener;
    }

    public void setOnLongClickListener(OnTagLongClickListener listener) {
        longClickListener = listener;
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        // Integer.MAX_VALUE lifts the limit.
        setMaxLines(limit ? LIMIT_LINES : Integer.MAX_VALUE);
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = viewAt(adapter, i);
            tag.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onTagClick(v, position, this);
                }
            });
            tag.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onTagLongClick(v, position);
                }
                // The long press is consumed only when a listener exists; otherwise the view's
                // default handling continues.
                return longClickListener != null;
            });
            addView(tag);
        }
    }

    /**
     * Captures the wildcard as T so the item and getView agree on type.
     */
    private <T> View viewAt(FlowTagAdapter<T> a, int position) {
        return a.getView(this, position, a.getItem(position));
    }
}
