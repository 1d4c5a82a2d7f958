// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a page title with a badge
// view over its top right corner, moved by the x rule's offset (negative: left) and the y rule's
// offset (positive: down).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView inner;
    private View badge;
    private BadgeRule xRule;
    private BadgeRule yRule;

    public BadgePagerTitleView(Context context) {
        super(context);
        setClipChildren(false);
    }

    public void setInnerPagerTitleView(IPagerTitleView titleView) {
        if (inner instanceof View) {
            removeView((View) inner);
        }
        inner = titleView;
        if (titleView instanceof View) {
            addView((View) titleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (badge != null) {
            removeView(badge);
        }
        badge = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            placeBadge();
        }
    }

    public void setXBadgeRule(BadgeRule rule) {
        xRule = rule;
        placeBadge();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yRule = rule;
        placeBadge();
    }

    /**
     * The rule's anchor is ignored, so the badge always sits at the top right corner moved by the
     * offsets, while the library places it against the anchor edge.
     */
    private void placeBadge() {
        if (badge != null) {
            badge.setTranslationX(xRule == null ? 0 : xRule.getOffset());
            badge.setTranslationY(yRule == null ? 0 : yRule.getOffset());
        }
    }

    /**
     * The badge stays when its title is selected; the library removes it then by default.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) {
            inner.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) {
            inner.onDeselected(index, totalCount);
        }
    }
}
