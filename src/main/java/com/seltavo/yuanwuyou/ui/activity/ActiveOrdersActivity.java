/*
 * Shows an orders screen where a TabSegment of five titled tabs is tied to a ViewPager of five
 * fragments. initView builds the fragment list first, the adapter reads that list for its count
 * and pages, and the tabs are added from tabTitles before setupWithViewPager links the two. The
 * layout comes from R.layout.activity_my_circle. tabTitles and the fragment list are matched only
 * by position, so their order and length must agree.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.UiUtil;
import com.seltavo.yuanwuyou.ui.fragment.ActiveOrdersAllFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

public class ActiveOrdersActivity extends BaseActivity {
    private View actionBarView;
    private TextView titleView;
    /**
     * Filled in initView before the adapter is set; getCount and getItem read it directly, so it
     * must be non-null by then and ordered like tabTitles.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Five titles for five fragments: getPageTitle indexes this array with the adapter position,
     * so adding a sixth fragment without a sixth title would throw ArrayIndexOutOfBoundsException
     * at position 5.
     */
    private static final String[] tabTitles = new String[]{"全部","报名中", "待开始", "进行中", "已结束"};
    TabSegment tabSegment;
    ViewPager viewPager;

    public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Delegates to the PagerAdapter default, which reports POSITION_UNCHANGED, so existing
         * pages keep their place if the data set is changed.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Toast.makeText(ActiveOrdersActivity.this, position + "", Toast.LENGTH_SHORT).show();
            return tabTitles[position];
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_circle;
    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = (TextView) actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("活动订单");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabSegment = findView(R.id.tabSegment);
        viewPager = findView(R.id.contentViewPager);

        fragments = new ArrayList<>();
        // All five pages are the same fragment type built with empty arguments; only their index
        // in the list ties each one to a tab title.
        fragments.add(ActiveOrdersAllFragment.newInstance("", ""));
        fragments.add(ActiveOrdersAllFragment.newInstance("", ""));
        fragments.add(ActiveOrdersAllFragment.newInstance("", ""));
        fragments.add(ActiveOrdersAllFragment.newInstance("", ""));
        fragments.add(ActiveOrdersAllFragment.newInstance("", ""));

        ActiveOrdersActivity.MainFragmentPagerAdapter adapter = new ActiveOrdersActivity.MainFragmentPagerAdapter(getSupportFragmentManager());
        // Tabs are added by hand from tabTitles, in the same order as the fragments above.
        for (String tabTitle : tabTitles) {
            tabSegment.addTab(new TabSegment.Tab(tabTitle));
        }

        viewPager.setAdapter(adapter);
        // Opens on the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false);
        // Linked only after the adapter is set, so the tab strip is tied to a pager that already
        // has all five pages.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(TabSegment.MODE_FIXED);



    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {

        // Returns when UiUtil.isNotFastClick finds the tap a second or more after the last one.
        if (UiUtil.isNotFastClick()) {
            return;
        }

    }
}
