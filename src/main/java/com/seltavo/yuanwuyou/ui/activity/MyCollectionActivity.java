/*
 * Shows a two-page collection screen. initView styles the shared action-bar title, builds one
 * fragment per entry in titles, and binds a ViewPager to a TabSegment tab bar through the inner
 * pager adapter. The adapter reads the activity's fragments list and titles array by position, so
 * both must hold the same number of entries in the same order.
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
import com.seltavo.yuanwuyou.ui.fragment.CollectionArticleFragment;
import com.seltavo.yuanwuyou.ui.fragment.CollectionGoodsFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

/**
 * 我的收藏夹
 */
public class MyCollectionActivity extends BaseActivity {
    private TextView titleView;
    private View actionBarView;
    /**
     * Filled in initView and read by the adapter; entry i is page i and sits under tab i.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab labels, one per page; getPageTitle indexes this by page position, so an array shorter
     * than fragments would throw on lookup.
     */
    private static final String[] titles = {"商品","文章"};

    TabSegment tabSegment;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);

        // A bare number passed to setTextSize is taken as sp.
        titleView.setTextSize(18);
        titleView.setText("收藏夹");
        //标题字体颜色
        titleView.setTextColor(getResources().getColor(R.color.black));
        //字体加粗
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabSegment = findView(R.id.tabSegment);
        viewPager = findView(R.id.contentViewPager);

        fragments=new ArrayList<>();
        // List order fixes page order: goods at position 0, articles at position 1.
        fragments.add(CollectionGoodsFragment.newInstance("",""));
        fragments.add(CollectionArticleFragment.newInstance("",""));
        //加载TabSegment
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        // Tabs are added by hand from titles before the pager is linked, so their count and order
        // must follow fragments.
        for (String str : titles) {
            tabSegment.addTab(new TabSegment.Tab(str));
        }
        viewPager.setAdapter(adapter);
        // Opens on the first page and jumps there without a scroll animation.
        viewPager.setCurrentItem(0,false);
        tabSegment.setupWithViewPager(viewPager,false);
        tabSegment.setMode(TabSegment.MODE_FIXED);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count follows the list, so a fragment added in initView becomes a page without
            // changes here, though titles still needs a matching label.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Hands back the instance created in initView rather than building a new one.
            return fragments.get(i);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Besides returning the label, this shows a short toast with the numeric position each
            // time a title is requested.
            Toast.makeText(MyCollectionActivity.this, position + "", Toast.LENGTH_SHORT).show();
            return MyCollectionActivity.titles[position];
        }
    }

}
