// Stand-in for XUI's FlowTagLayout (com.xuexiang.xui), which no registry serves: lays the adapter's tags out in wrapping rows and
// reports which tags are selected.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlowTagLayout extends ViewGroup {
    private a_2<?, ?> adapter;
    /** 0: tags cannot be selected, 1: one tag (tapping it again clears it), 2: any number of tags. */
    private int mode;
    private e listener;
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Tags are spaced by a fixed 8dp gap set here, and the children's layout margins are never
     * read, unlike the library's FlowTagLayout, which adds each child's margins when it measures
     * and lays out the tags.
     */
    private final int gap;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the adapter. */
    public void a(a_2<?, ?> adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    /** Sets the selection mode. */
    public void a(int mode) {
        this.mode = mode;
    }

    /** Sets the selection listener. */
    public void a(e listener) {
        this.listener = listener;
    }

    public a_2<?, ?> getAdapter() {
        return adapter;
    }

    private void reload() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
    }

    private void toggle(int position) {
        if (mode == 0) return;
        boolean on = !selected.contains(position);
        if (mode == 1) {
            for (int old : selected) getChildAt(old).setSelected(false);
            selected.clear();
        }
        if (on) selected.add(position);
        else selected.remove(Integer.valueOf(position));
        getChildAt(position).setSelected(on);
        Collections.sort(selected);
        if (listener != null) listener.a(this, position, new ArrayList<>(selected));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxWidth = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) measureChild(getChildAt(i), widthSpec, heightSpec);
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the children in rows; returns the used width and height. */
    private int[] flow(int maxWidth, boolean place) {
        int x = 0, y = 0, rowHeight = 0, used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (place) child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            used = Math.max(used, x + w);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{used, y + rowHeight};
    }

    /** Selection listener: the tapped position and all selected positions in order. */
    public interface e {
        void a(FlowTagLayout parent, int position, List<Integer> selectedList);
    }
}
