// Stand-in for XUI's VerticalTabLayout (com.xuexiang.xui), which no registry serves: a scrolling column of tabs built from a
// tab adapter (tabbar.b.e) that calls its listeners when a tab is tapped.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.xuexiang.xui.widget.tabbar.b.e;
import com.xuexiang.xui.widget.tabbar.b.g;

import java.util.ArrayList;
import java.util.List;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout column;
    private final List<i> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** One tab per adapter position, with the adapter's title and background colour; the first tab starts selected. */
    public void setTabAdapter(e adapter) {
        column.removeAllViews();
        selected = -1;
        for (int p = 0; p < adapter.getCount(); p++) {
            final int position = p;
            g tab = new g(getContext(), adapter.b(p));
            tab.setBackgroundColor(adapter.a(p));
            tab.setOnClickListener(v -> select(position, true));
            column.addView(tab, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (adapter.getCount() > 0) select(0, false);
    }

    /** Adds a tab selection listener. */
    public void a(i listener) {
        listeners.add(listener);
    }

    private void select(int position, boolean notify) {
        g tab = (g) column.getChildAt(position);
        int old = selected;
        if (old != position) {
            if (old >= 0) ((g) column.getChildAt(old)).setChecked(false);
            tab.setChecked(true);
            selected = position;
        }
        if (!notify) return;
        for (i listener : new ArrayList<>(listeners)) {
            if (old == position) {
                listener.a(tab, position);
            } else {
                if (old >= 0) listener.c((g) column.getChildAt(old), old);
                listener.b(tab, position);
            }
        }
    }

    /** Tab selection listener: a = tapped again, b = selected, c = no longer selected. */
    public interface i {
        void a(g tab, int position);

        void b(g tab, int position);

        void c(g tab, int position);
    }
}
