/*
 * Builds a four-page content management screen. initView styles the title bar and creates four
 * fragments in the same order as tabTitles. It adds one TabSegment tab per title and links the
 * segment to a ViewPager. The inner pager adapter serves the activity's fragments list and
 * tabTitles by position, so the two must keep equal length and matching order.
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
import com.seltavo.yuanwuyou.ui.fragment.DetailsRewardFragment;
import com.seltavo.yuanwuyou.ui.fragment.ManagementActivityFragment;
import com.seltavo.yuanwuyou.ui.fragment.ManagementArticleFragment;
import com.seltavo.yuanwuyou.ui.fragment.ManagementTopicFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

public class ContentManagementActivity extends BaseActivity {
    private View titleBar;
    private TextView titleText;
    /**
     * Index i names the page served by fragments.get(i); adding a page means adding to both in the
     * same slot.
     */
    private static final String[] tabTitles = new String[]{"文章", "话题", "活动", "悬赏任务" };
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_circle;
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
        titleText.setText("内容管理");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabSegment = (TabSegment) findView(R.id.tabSegment);
        viewPager = (ViewPager) findView(R.id.contentViewPager);
        fragments = new ArrayList<>();
        fragments.add(ManagementArticleFragment.newInstance("",""));
        fragments.add(ManagementTopicFragment.newInstance("",""));
        fragments.add(ManagementActivityFragment.newInstance("",""));
        fragments.add(DetailsRewardFragment.newInstance("",""));

        // The adapter reads the fragments field directly, so the list must be filled before the
        // pager queries getCount.
        ContentManagementActivity.MainFragmentPagerAdapter  adapter = new ContentManagementActivity.MainFragmentPagerAdapter(getSupportFragmentManager());
        for (String tabTitle : tabTitles) {
            TabSegment.Tab tab = new TabSegment.Tab(tabTitle);
            tabSegment.addTab(tab);
        }
        viewPager.setAdapter(adapter);
        // Selects the first page without a smooth-scroll animation before the tab segment is
        // linked.
        viewPager.setCurrentItem(0, false);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(1);
    }

    @Override
    public void widgetClick(View v) {
    }
    /**
     * Inner class so it can read the enclosing activity's fragments and tabTitles.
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
            // Hands back the pre-built instance; FragmentPagerAdapter only calls this for a
            // position whose fragment is not already added.
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Defers to PagerAdapter, which reports POSITION_UNCHANGED, so existing pages are kept
            // on notifyDataSetChanged.
            return super.getItemPosition(object);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            Toast.makeText(ContentManagementActivity.this, position + "", Toast.LENGTH_SHORT).show();
            // position beyond the last title (index 3) would throw ArrayIndexOutOfBoundsException.
            return tabTitles[position];
        }
    }
}
