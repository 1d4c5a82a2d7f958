// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a horizontally scrolling
// row of the adapter's title views; onPageSelected(index) marks one selected and scrolls to it.
// With skim over off the titles share the width evenly.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Extends HorizontalScrollView itself and never asks the adapter for its indicator, so nothing is
 * drawn under the titles; the library's CommonNavigator is a FrameLayout that adds the indicator
 * the adapter returns.
 */
public class CommonNavigator extends HorizontalScrollView {
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private boolean skimOver;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Skim over off makes the titles share the width evenly in this stub; in the library even
     * widths come from setAdjustMode instead.
     */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
        setFillViewport(!skimOver);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = skimOver
                        ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                titles.addView((View) title, lp);
            }
        }
        onPageSelected(selected);
    }

    public void onPageSelected(int index) {
        selected = index;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == index) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (index >= 0 && index < count) {
            final View child = titles.getChildAt(index);
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
                }
            });
        }
    }
}
