/*
 * Shows four comment-related pages (评论, 赞, 转发, 收藏) in a ViewPager driven by four custom tab views
 * instead of a tab widget. Tab taps in widgetClick and swipes reported to onPageSelected both go
 * through updateTabIcons, which highlights one indicator image per position. selectedIndex is the
 * state they share: a tap sets it before switching pages, while a swipe finds it still holding the
 * old page, so the newly shown fragment is asked to refresh. initView has to find every view
 * before initViewPager runs, because that method touches the pager, tvPlNum and the indicator
 * images.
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
import com.seltavo.yuanwuyou.ui.fragment.MyCommentsPLFragment;
import com.seltavo.yuanwuyou.ui.fragment.MyCommentsSCFragment;
import com.seltavo.yuanwuyou.ui.fragment.MyCommentsZFFragment;
import com.seltavo.yuanwuyou.ui.fragment.MyCommentsZanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class MyCommentsActivity extends BaseActivity {
    /**
     * viewPager and tvPlNum are used by initViewPager, so they must be found before it runs in
     * initView.
     */
    private ViewPager viewPager;
    /**
     * Clickable tab areas; each registers this activity as its click listener, so taps arrive in
     * widgetClick.
     */
    private View articleView, zanView, zfView, scView;
    private TextView  tvPlNum;
    /**
     * Indicator images under the four tabs; updateTabIcons gives one of them the tapped drawable
     * at a time.
     */
    private ImageView imgPlView, imgZanView, imgZfView, imgScView;
    /**
     * The page the activity last treated as current; onPageSelected compares against it to decide
     * whether to call refresh, then stores the new page.
     */
    private int selectedIndex;
    private List<Fragment> fragments;
    /**
     * Kept as fields as well as in the fragments list so that onPageSelected can call refresh on
     * the page it lands on.
     */
    MyCommentsPLFragment plFragment;
    MyCommentsZanFragment zanFragment;
    MyCommentsZFFragment zfFragment;
    MyCommentsSCFragment scFragment;
    /**
     * Page titles in the same order as fragments, positions 0 to 3.
     */
    private static final String[] titles = {"评论","赞","转发","收藏"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        viewPager = findView(R.id.viewpager);
        articleView = findView(R.id.view_article);
        articleView.setOnClickListener(this);
        zanView = findView(R.id.view_zan);
        zanView.setOnClickListener(this);
        zfView = findView(R.id.view_zf);
        zfView.setOnClickListener(this);
        scView = findView(R.id.view_sc);
        scView.setOnClickListener(this);
        findView(R.id.view_red_dot);
        // Hidden whenever the first tab is chosen; nothing in this class makes it visible again.
        tvPlNum = (TextView) findView(R.id.tv_pl_num);
        imgPlView = (ImageView) findView(R.id.img_pl_view);
        imgZanView = (ImageView) findView(R.id.img_zan_view);
        imgZfView = (ImageView) findView(R.id.img_zf_view);
        imgScView = (ImageView) findView(R.id.img_sc_view);

        initViewPager();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.view_article:
                // selectedIndex is set before setCurrentItem, which fires onPageSelected at once.
                // There the index matches, so a tab tap does not call refresh.
                selectedIndex = 0;
                viewPager.setCurrentItem(0);
                // Only the first tab hides tvPlNum; the other tabs leave its visibility as it was.
                tvPlNum.setVisibility(View.GONE);
                updateTabIcons(0);
                break;
            case R.id.view_zan:
                selectedIndex = 1;
                viewPager.setCurrentItem(1);
                updateTabIcons(1);
                break;
            case R.id.view_zf:
                selectedIndex = 2;
                viewPager.setCurrentItem(2);
                updateTabIcons(2);
                break;
            case R.id.view_sc:
                selectedIndex = 3;
                viewPager.setCurrentItem(3);
                updateTabIcons(3);
                break;
            default:

                break;
        }

    }

    /**
     * Gives the tapped drawable to the image at the given position and the plain drawable to the
     * other three; an index outside 0 to 3 leaves all four unchanged. The parameter shadows the
     * field of the same name, and only the argument is read.
     */
    private void updateTabIcons(int selectedIndex) {
        switch (selectedIndex) {
            case 0:
                imgPlView.setImageResource(R.drawable.bg_menu_inindicator_lin_tap);
                imgZanView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                imgZfView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                imgScView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                break;
            case 1:
                imgPlView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                imgZanView.setImageResource(R.drawable.bg_menu_inindicator_lin_tap);
                imgZfView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                imgScView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                break;
            case 2:
                imgPlView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                imgZanView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                imgZfView.setImageResource(R.drawable.bg_menu_inindicator_lin_tap);
                imgScView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                break;
            case 3:
                imgPlView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                imgZanView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                imgZfView.setImageResource(R.drawable.bg_menu_inindicator_lin);
                imgScView.setImageResource(R.drawable.bg_menu_inindicator_lin_tap);
                break;
            default:
                break;
        }
    }

    private void initViewPager() {
        // Keeps up to two pages on each side of the current one loaded, so from page 0 pages 1 and
        // 2 stay alive while page 3 may be torn down.
        viewPager.setOffscreenPageLimit(2);

        fragments = new ArrayList<>();
        plFragment = MyCommentsPLFragment.newInstance("", "");
        zanFragment = MyCommentsZanFragment.newInstance("", "");
        zfFragment = MyCommentsZFFragment.newInstance("", "");
        scFragment = MyCommentsSCFragment.newInstance("", "");

        // This order fixes the positions used by widgetClick, updateTabIcons, onPageSelected and
        // titles.
        fragments.add(plFragment);
        fragments.add(zanFragment);
        fragments.add(zfFragment);
        fragments.add(scFragment);

        nNticeListFragmentPagerAdapter adapter = new nNticeListFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Icons are updated before the index check, so they follow every page change,
                // whether tapped or swiped.
                updateTabIcons(i);
                switch (i) {
                    case 0:
                        // Example: on page 0 the user swipes to page 1. selectedIndex is still 0,
                        // so zanFragment.refresh() runs, then selectedIndex becomes 1. A tap on
                        // view_zan sets it to 1 first, so no refresh happens.
                        if (selectedIndex != 0) {
                            plFragment.refresh();
                        }
                        break;
                    case 1:
                        if (selectedIndex != 1) {
                            zanFragment.refresh();
                        }
                        break;
                    case 2:
                        if (selectedIndex != 2) {
                            zfFragment.refresh();
                        }
                        break;
                    case 3:
                        if (selectedIndex != 3) {
                            scFragment.refresh();
                        }
                        break;
                    default:
                        // Positions outside 0 to 3 return early and leave selectedIndex unchanged;
                        // with four fragments the adapter produces none.
                        return;
                }
                // Stored only after the refresh check, so the comparisons above see the previous
                // page.
                selectedIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts in the same state a tap on the first tab produces: index, page, hidden count and
        // icons.
        selectedIndex = 0;
        viewPager.setCurrentItem(0);
        tvPlNum.setVisibility(View.GONE);
        updateTabIcons(0);
    }

    public class nNticeListFragmentPagerAdapter extends FragmentPagerAdapter {

        public nNticeListFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count follows the list built in initViewPager.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance created in initViewPager, the same object the matching field
            // holds.
            return fragments.get(i);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up the title by position; titles needs at least as many entries as fragments.
            return MyCommentsActivity.titles[position];
        }
    }
}
