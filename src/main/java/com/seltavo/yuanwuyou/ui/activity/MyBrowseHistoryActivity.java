/*
 * Shows browsing history as five tabs, for goods, circles, articles, activities and rewards. Each
 * tab is a history fragment in a ViewPager, with a TabSegment linked to the pager. Tab titles come
 * from mVideoTags and pages come from the fragments list, and the two are paired by index, so
 * position i of one matches position i of the other.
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
import com.seltavo.yuanwuyou.ui.fragment.HistoryActivityFragment;
import com.seltavo.yuanwuyou.ui.fragment.HistoryArticleFragment;
import com.seltavo.yuanwuyou.ui.fragment.HistoryCircleFragment;
import com.seltavo.yuanwuyou.ui.fragment.HistoryGoodsFragment;
import com.seltavo.yuanwuyou.ui.fragment.HistoryRewardFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

/**
 * 我的浏览记录
 */
public class MyBrowseHistoryActivity extends BaseActivity {
  private              TextView                  titleView;
  private              View                      topBar;
  TabSegment               tabSegment;
  ViewPager                viewPager;
  /**
   * The order must match the fragments list; getPageTitle indexes this array with the pager
   * position.
   */
  private static final String[]                  mVideoTags = {"商品", "圈子", "文章", "活动", "悬赏"};
  private              ArrayList<Fragment>       fragments;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_collection;
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initView() {
    topBar = findView(R.id.top_actionbar);
    titleView = topBar.findViewById(R.id.title_tx);
    titleView.setTextSize(18);
    titleView.setText("浏览历史");
    titleView.setTextColor(getResources().getColor(R.color.black));
    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


    tabSegment = (TabSegment) findView(R.id.tabSegment);
    viewPager = (ViewPager)findView(R.id.contentViewPager);

    // All five fragments are created up front and kept in this list; the adapter hands back these
    // same instances from getItem.
    fragments = new ArrayList<Fragment>();
    fragments.add(HistoryGoodsFragment.newInstance("", ""));
    fragments.add(HistoryCircleFragment.newInstance("", ""));
    fragments.add(HistoryArticleFragment.newInstance("", ""));
    fragments.add(HistoryActivityFragment.newInstance("", ""));
    fragments.add(HistoryRewardFragment.newInstance("", ""));

    MainFragmentPagerAdapter fragmentPagerAdapter=new MainFragmentPagerAdapter(getSupportFragmentManager());
    // Tabs are added from mVideoTags before the pager is bound, one per title.
    for (String title : mVideoTags) {
      tabSegment.addTab(new TabSegment.Tab(title));
    }
    viewPager.setAdapter(fragmentPagerAdapter);
    // Starts on the first tab (goods) without a scroll animation.
    viewPager.setCurrentItem(0,false);
    tabSegment.setupWithViewPager(viewPager, false);
    tabSegment.setMode(TabSegment.MODE_FIXED);

  }

  @Override
  public void widgetClick(View v) {
    switch (v.getId()) {
      default:
    }
  }

  /**
   * An inner class, so it reads the activity's fragments list and titles directly.
   */
  public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    public MainFragmentPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      // Five pages, one per entry added in initView.
      return fragments.size();//设置viewPager的条目
    }

    //设置条目
    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
      return super.getItemPosition(object);
    }
    @Override
    public CharSequence getPageTitle(int position) {
      Toast.makeText(MyBrowseHistoryActivity.this, ""+position, Toast.LENGTH_SHORT).show();

      // Maps a pager position to its title; for example, position 2 gives "文章".
      return mVideoTags[position];
    }
  }
}
