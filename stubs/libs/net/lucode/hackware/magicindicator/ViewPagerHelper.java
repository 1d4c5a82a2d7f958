// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: ties an indicator to a
// ViewPager, so that swiping the pager selects the matching title.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.a(position);
            }
        });
        indicator.a(viewPager.getCurrentItem());
    }
}
