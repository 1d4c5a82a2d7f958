/*
 * Builds a four-tab coupon list screen. initView styles the title bar, creates four coupon
 * fragments and adds one TabSegment tab per entry in tabTitles. It then links the segment to a
 * ViewPager. The inner adapter serves pages from the fragments list and titles from tabTitles at
 * the same index, so both must stay aligned in order and length.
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
import com.seltavo.yuanwuyou.ui.fragment.CouponAavailableFragment;
import com.seltavo.yuanwuyou.ui.fragment.CouponsAllFragment;
import com.seltavo.yuanwuyou.ui.fragment.CouponsFailureFragment;
import com.seltavo.yuanwuyou.ui.fragment.CouponsUsedFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

public class CouponsActivity extends BaseActivity {
    private View titleBar;
    private TextView titleText;
    /**
     * Title order must match the fragment order at the four add calls below; each index pairs one
     * title with one fragment.
     */
    private static final String[] tabTitles = new String[]{"全部", "可用红包", "已使用","已失效"};
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {

    }

    TabSegment tabSegment;
    ViewPager viewPager;
    @Override
    protected void initView() {
        titleBar = findView(R.id.top_actionbar);
        titleText = titleBar.findViewById(R.id.title_tx);

        titleText.setTextSize(18);
        titleText.setText("红包卡券");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabSegment = (TabSegment) findView(R.id.tabSegment);
        viewPager = (ViewPager) findView(R.id.contentViewPager);
        fragments = new ArrayList<>();
        fragments.add(CouponsAllFragment.newInstance("",""));
        fragments.add(CouponAavailableFragment.newInstance("",""));
        fragments.add(CouponsUsedFragment.newInstance("",""));
        fragments.add(CouponsFailureFragment.newInstance("",""));

        // Created before the tabs are added but attached afterwards; it relies on fragments being
        // fully populated by this point.
        CouponsActivity.MainFragmentPagerAdapter  adapter = new CouponsActivity.MainFragmentPagerAdapter(getSupportFragmentManager());
        for (String tabTitle : tabTitles) {
            TabSegment.Tab tab = new TabSegment.Tab(tabTitle);
            tabSegment.addTab(tab);
        }
        viewPager.setAdapter(adapter);
        // Opens on the first tab without animating the page change.
        viewPager.setCurrentItem(0, false);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(1);
    }





    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
        }
    }
    /**
     * Inner class so getCount, getItem and getPageTitle can read the activity's fragments and
     * tabTitles.
     */
    public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // Four pages as built in initView; getItem relies on the same bound.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment object each time rather than creating a new one per call.
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps PagerAdapter's default of POSITION_UNCHANGED, so pages are never repositioned
            // on a data change.
            return super.getItemPosition(object);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            Toast.makeText(CouponsActivity.this, position + "", Toast.LENGTH_SHORT).show();
            // Indexes tabTitles by pager position, valid only for 0 to 3.
            return tabTitles[position];
        }
    }
}
