/*
 * Shows five tabs of circle lists, each backed by a fragment built up front, under a title taken
 * from the launching intent. initView creates the title view, the fragments, the tabs and the
 * pager. initData then sets the title from the nameChild extra, so initView must run first. Tabs
 * and fragments are paired by index, so their orders must stay the same.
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
import com.seltavo.yuanwuyou.ui.fragment.AllCircleFragment;
import com.seltavo.yuanwuyou.ui.fragment.CircleHighestFragment;
import com.seltavo.yuanwuyou.ui.fragment.CircleMostFragment;
import com.seltavo.yuanwuyou.ui.fragment.CircleNewCreateFragment;
import com.seltavo.yuanwuyou.ui.fragment.CircleRecentlyFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

/**
 * 全部圈子，子标题切换得到的获取圈子
 */
public class CircleAllActivity extends BaseActivity {
    TabSegment tabSegment;
    ViewPager contentViewPager;
    /**
     * Titles are indexed by tab position, in the same order the fragments are added.
     */
    private static final String[] tabTitles = {"综合", "圈友最多", "等级最高", "最新创建", "离我最近"};
    private ArrayList<Fragment> fragments;

    private View actionBar;
    private   TextView titleText;

    private String childName="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_circle;
    }

    @Override
    protected void initData() {


        // Relies on titleText from initView. The intent must carry extras, and the nameChild value
        // becomes the title.
        childName=getIntent().getExtras().getString("nameChild");


        titleText.setText(childName);


    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleText = actionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabSegment = (TabSegment) findView(R.id.tabSegment);
        contentViewPager = (ViewPager) findView(R.id.contentViewPager);

        fragments = new ArrayList<>();
        fragments.add(AllCircleFragment.newInstance("", ""));
        fragments.add(CircleMostFragment.newInstance("", ""));
        fragments.add(CircleHighestFragment.newInstance("", ""));
        fragments.add(CircleNewCreateFragment.newInstance("", ""));
        fragments.add(CircleRecentlyFragment.newInstance("", ""));


        // The adapter reads the activity's fragments list, so the list must be filled before the
        // pager asks for items.
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager());

        tabSegment.addTab(new TabSegment.Tab(tabTitles[0]));
        tabSegment.addTab(new TabSegment.Tab(tabTitles[1]));
        tabSegment.addTab(new TabSegment.Tab(tabTitles[2]));
        tabSegment.addTab(new TabSegment.Tab(tabTitles[3]));
        tabSegment.addTab(new TabSegment.Tab(tabTitles[4]));

        contentViewPager.setAdapter(adapter);

        // Selects the first tab without animation before the tabs are linked to the pager.
        contentViewPager.setCurrentItem(0, false);
        tabSegment.setupWithViewPager(contentViewPager, false);

        // 固定模式
        tabSegment.setMode(1);

    }


    @Override
    public void widgetClick(View v) {

    }

    /**
     * Serves the prebuilt fragment instances by position; getCount is the list size, five here.
     */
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

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * 重载这个方法，将设置每个Tab的标题
         *
         * @param position
         * @return
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Each call shows a toast with the position and then returns the matching title. With
            // five fragments, the pager passes positions 0 to 4.
            Toast.makeText(CircleAllActivity.this, "" + position, Toast.LENGTH_SHORT).show();
            return tabTitles[position];
        }
    }



}
