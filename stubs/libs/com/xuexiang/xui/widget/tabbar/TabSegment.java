// Stand-in for XUI's TabSegment (com.xuexiang.xui), which no registry serves: a row of text tabs that follows and switches a ViewPager.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabSegment extends HorizontalScrollView {
    /** Tabs share the width equally (otherwise each tab takes its text width and the row scrolls). */
    public static final int MODE_FIXED = 1;

    private final LinearLayout row;
    private final List<Tab> tabs = new ArrayList<>();
    private int mode;
    private int selected;
    private ViewPager pager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        setFillViewport(mode == MODE_FIXED);
        rebuild();
    }

    public TabSegment addTab(Tab tab) {
        tabs.add(tab);
        rebuild();
        return this;
    }

    /** Tab clicks switch the pager and page changes select the tab; useAdapterTitle takes the tabs from the adapter's page titles. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            // The titles are read only once, here, so later changes to the pager adapter do not
            // rebuild the tabs, unlike the library, which watches the adapter and repopulates the
            // tabs.
            for (int i = 0; i < adapter.getCount(); i++) tabs.add(new Tab(String.valueOf(adapter.getPageTitle(i))));
        }
        viewPager.addOnPageChangeListener(pageListener);
        selected = viewPager.getCurrentItem();
        rebuild();
    }

    private void rebuild() {
        row.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setMinHeight((int) (44 * density));
            view.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            view.setOnClickListener(v -> {
                if (pager != null) pager.setCurrentItem(index);
                else select(index);
            });
            row.addView(view, mode == MODE_FIXED ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(selected);
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView view = (TextView) row.getChildAt(i);
            // Colours are fixed to black and grey and no indicator is drawn, unlike the library's
            // TabSegment, which takes the normal and selected colours from its attributes and by
            // default draws an indicator under the selected tab.
            view.setTextColor(i == position ? Color.BLACK : Color.GRAY);
            view.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public static class Tab {
        final String text;

        public Tab(String text) {
            this.text = text;
        }
    }
}
