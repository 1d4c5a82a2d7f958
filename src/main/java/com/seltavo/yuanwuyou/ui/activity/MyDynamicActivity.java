/*
 * Shows four fragment pages in a ViewPager linked to a TabSegment tab bar. initView styles the
 * action-bar title, builds one fragment per label in titles, adds the tabs and binds the pager
 * through the inner adapter. The adapter reads fragments and titles by position, so both need the
 * same length and order.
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
import com.seltavo.yuanwuyou.ui.fragment.MyDynamicArticleFragment;
import com.seltavo.yuanwuyou.ui.fragment.MyDynamicMicroFragment;
import com.seltavo.yuanwuyou.ui.fragment.MyDynamicPhotoFragment;
import com.seltavo.yuanwuyou.ui.fragment.MyDynamicTopicFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

/**
 * 我的动态
 */
public class MyDynamicActivity extends BaseActivity {
    private TextView titleView;
    private View actionBarView;
    /**
     * Filled in initView and read by the adapter; entry i is page i and sits under tab i.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab labels matching fragments: 微文 0, 文章 1, 话题 2, 相册 3.
     */
    private static final String[] titles = {"微文","文章","话题","相册"};

    TabSegment tabSegment;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);

        titleView.setTextSize(18);
        titleView.setText("我的动态");
        //标题字体颜色
        titleView.setTextColor(getResources().getColor(R.color.black));
        //字体加粗
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabSegment = findView(R.id.tabSegment);
        viewPager = findView(R.id.contentViewPager);

        fragments=new ArrayList<>();
        // List order fixes page order and has to match titles.
        fragments.add(MyDynamicMicroFragment.newInstance("",""));
        fragments.add(MyDynamicArticleFragment.newInstance("",""));
        fragments.add(MyDynamicTopicFragment.newInstance("",""));
        fragments.add(MyDynamicPhotoFragment.newInstance("",""));
        //加载TabSegment
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        // Tabs are added by hand before the pager is linked, so their order must follow fragments.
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
    }

    public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count follows the list, so a new page needs only a fragment here plus a label
            // in titles.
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
            Toast.makeText(MyDynamicActivity.this, position + "", Toast.LENGTH_SHORT).show();
            return MyDynamicActivity.titles[position];
        }
    }
}
