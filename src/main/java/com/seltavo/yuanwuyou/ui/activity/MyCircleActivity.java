/*
 * Shows the user's circles in two tabs, "我创建的" and "我加入的", in a ViewPager linked to a TabSegment.
 * Both pages are MyCircleCteateFragment instances: the one at position 0 gets 1 as its third
 * argument, and the one at position 1 gets 2. Titles and fragments are paired by index, as in the
 * adapter below.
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
import com.seltavo.yuanwuyou.ui.fragment.MyCircleCteateFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

/**
 * 我的圈子
 */
public class MyCircleActivity extends BaseActivity {
  TabSegment               tabSegment;
  ViewPager                viewPager;
  /**
   * The order must match the fragments list, because getPageTitle reads this array by pager
   * position.
   */
  private static final String[]                  mVideoTags = {"我创建的", "我加入的"};
  private ArrayList<Fragment> fragments;
  private TextView                    titleView;
  private View                        topBar;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_circle;
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initView() {
    topBar = findView(R.id.top_actionbar);
    titleView = topBar.findViewById(R.id.title_tx);
    titleView.setTextSize(18);
    titleView.setText("我的圈子");
    titleView.setTextColor(getResources().getColor(R.color.black));
    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    tabSegment = (TabSegment) findView(R.id.tabSegment);
    viewPager = (ViewPager)findView(R.id.contentViewPager);

    fragments = new ArrayList<Fragment>();
    // The third argument is the only difference between the two pages: 1 for the first tab and 2
    // for the second.
    fragments.add(MyCircleCteateFragment.newInstance("", "", 1));
    fragments.add(MyCircleCteateFragment.newInstance("", "", 2));

    MainFragmentPagerAdapter fragmentPagerAdapter=new MainFragmentPagerAdapter(getSupportFragmentManager());
    for (String title : mVideoTags) {
      tabSegment.addTab(new TabSegment.Tab(title));
    }
    viewPager.setAdapter(fragmentPagerAdapter);
    // Opens on the first tab without animating the scroll.
    viewPager.setCurrentItem(0,false);
    tabSegment.setupWithViewPager(viewPager, false);
    tabSegment.setMode(TabSegment.MODE_FIXED);

  }

  @Override
  public void widgetClick(View v) {
  }

  /**
   * An inner class, so it reads the activity's fragments list and tag array directly.
   */
  public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    public MainFragmentPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      // Two pages, matching the two fragments added in initView.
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
      Toast.makeText(MyCircleActivity.this, ""+position, Toast.LENGTH_SHORT).show();

      // Position 0 gives "我创建的", and position 1 gives "我加入的".
      return mVideoTags[position];
    }
  }
}
