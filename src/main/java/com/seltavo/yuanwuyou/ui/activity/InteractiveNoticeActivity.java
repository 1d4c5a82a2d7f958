/*
 * Hosts NoticeCommentsFragment as page 0 and NoticeLikeFragment as page 1 of a ViewPager, with two
 * tab labels and two indicator images above it. A tab click goes through widgetClick and a swipe
 * through onPageSelected. Both update currentTab and call updateIndicator, which swaps the
 * indicator drawables. currentTab is the shared state: when a page is selected while currentTab
 * still names the other page, the selection is taken as a swipe and that page's fragment is reset.
 * initViewPager, run from initView, builds the fragments and picks the first page.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.ui.fragment.NoticeCommentsFragment;
import com.seltavo.yuanwuyou.ui.fragment.NoticeLikeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动通知
 */
public class InteractiveNoticeActivity extends BaseActivity {

  /**
   * Kept as fields so onPageSelected can call reset on the page it switches to.
   */
  NoticeCommentsFragment commentsFragment;
  NoticeLikeFragment likeFragment;
  /**
   * Index 0 is commentsFragment and index 1 is likeFragment. getItem, getCount and onPageSelected
   * all depend on this order, and TAB_TITLES must follow the same order.
   */
  private List<Fragment> fragments;
  private TextView articleTab;
  private TextView importantArticleTab;
  private TextView unreadArticleText;
  private ViewPager viewPager;
  /**
   * Picks the first page in initViewPager: true opens page 0 and hides the unread label, false
   * opens page 1.
   */
  private boolean showArticle = true;
  /**
   * Index of the page last chosen, 0 or 1. onPageSelected compares against it to tell a swipe from
   * a tab click.
   */
  private int currentTab;
  private ImageView redDotImage;
  private ImageView unreadDotImage;

  /**
   * Titles by page index, returned by getPageTitle. The array needs at least fragments.size()
   * entries, or getPageTitle throws.
   */
  private static final String[] TAB_TITLES = new String[]{"评论我的", "给我点赞的"};
  @Override
  protected int getLayoutId() {
    return R.layout.activity_interactive_notice;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {

    viewPager = (ViewPager) findView(R.id.viewpager);
    findView(R.id.view_article);
    findView(R.id.view_important_article);
    articleTab =(TextView) findView(R.id.tv_article);
    articleTab.setOnClickListener(this);
    importantArticleTab =(TextView)  findView(R.id.tv_important_article);
    importantArticleTab.setOnClickListener(this);
    findView(R.id.view_red_dot);
    unreadArticleText =(TextView)  findView(R.id.tv_unread_article);
    unreadDotImage = (ImageView) findView(R.id.img_unred_view);
    redDotImage = (ImageView) findView(R.id.img_red_view);

    initViewPager();

  }

  @Override
  public void widgetClick(View v) {
    // currentTab is set before setCurrentItem. The onPageSelected call this triggers then sees no
    // tab change and skips reset, so only swipes call it.
    switch (v.getId()) {
      // tv_article maps to page 1 (likeFragment) and tv_important_article maps to page 0
      // (commentsFragment).
      case R.id.tv_article:
        currentTab = 1;
        viewPager.setCurrentItem(1);
        updateIndicator(currentTab);
        break;
      case R.id.tv_important_article:
        currentTab = 0;
        viewPager.setCurrentItem(0);
        // Only the page 0 tab hides the unread label; switching to page 1 does not show it again.
        unreadArticleText.setVisibility(View.GONE);
        updateIndicator(currentTab);
        break;

    }
  }

  /**
   * 修改下标
   */
  private void updateIndicator(int currentTab) {
    // Case 0 gives redDotImage the plain drawable and unreadDotImage the _tap one, and case 1
    // swaps them. Any other index leaves both images unchanged.
    switch (currentTab) {
      case 0:

        redDotImage.setImageResource(R.drawable.bg_menu_inindicator_lin);
        unreadDotImage.setImageResource(R.drawable.bg_menu_inindicator_lin_tap);

        break;
      case 1:

        redDotImage.setImageResource(R.drawable.bg_menu_inindicator_lin_tap);
        unreadDotImage.setImageResource(R.drawable.bg_menu_inindicator_lin);
        break;
    }
  }
  private void initViewPager() {
    // With only two pages, a limit of 2 keeps both fragments alive off screen, so switching pages
    // does not recreate them.
    viewPager.setOffscreenPageLimit(2);
    fragments = new ArrayList<>();
    commentsFragment = NoticeCommentsFragment.newInstance("", "");
    likeFragment = NoticeLikeFragment.newInstance("", "");
    fragments.add(commentsFragment);
    fragments.add(likeFragment);
    nNticeListFragmentPagerAdapter mAdapter = new nNticeListFragmentPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(mAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
                                 int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        //判断当前页点击的位置
        updateIndicator(position);
        switch (position) {
          case 0:
            // reset is called only when the new page differs from currentTab, which happens
            // on a swipe but not after a tab click.
            if (currentTab != 0) {
              commentsFragment.reset();
            }
            currentTab = 0;
            break;
          case 1:
            if (currentTab != 1) {
              likeFragment.reset();
            }
            currentTab = 1;
            break;
        }

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // currentTab is assigned before setCurrentItem, so if onPageSelected fires for this first
    // selection it skips reset.
    if (showArticle) {
      currentTab = 0;
      viewPager.setCurrentItem(0);
      unreadArticleText.setVisibility(View.GONE);
    } else {
      currentTab = 1;
      viewPager.setCurrentItem(1);
    }
    updateIndicator(currentTab);
  }
  //设置适配器，讲fragment加入VIewPager中
  public class nNticeListFragmentPagerAdapter extends FragmentPagerAdapter {
    public nNticeListFragmentPagerAdapter(FragmentManager fm) {
      super(fm);
    }
    @Override
    public Fragment getItem(int position) {
      // Always returns the same instance. FragmentPagerAdapter asks for an item only when it has
      // no fragment for that position yet.
      return fragments.get(position);
    }
    @Override
    public int getItemPosition(Object object) {
      return super.getItemPosition(object);
    }
    @Override
    public int getCount() {
      //返回fragmeng的页数
      return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
      //返回二级菜单标题
      return TAB_TITLES[position];
    }
  }
}
