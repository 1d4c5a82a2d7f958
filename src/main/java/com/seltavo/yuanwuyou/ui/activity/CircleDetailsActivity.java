/*
 * Shows a circle's details as five swipeable pages, one fragment per tab, under a bold title bar.
 * initView builds the fragment list, fills the tab segment from tabTitles and attaches both to the
 * pager on page 0, and the inner adapter serves pages from that list. onEvent can later move the
 * pager to a page chosen by an event code, so a caller can open the screen on a given tab.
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
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.ui.fragment.DetailsActivityFragment;
import com.seltavo.yuanwuyou.ui.fragment.DetailsArticleFragment;
import com.seltavo.yuanwuyou.ui.fragment.DetailsCircleFragment;
import com.seltavo.yuanwuyou.ui.fragment.DetailsRewardFragment;
import com.seltavo.yuanwuyou.ui.fragment.DetailsTopicFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class CircleDetailsActivity extends BaseActivity {

    private View actionBar;
    private TextView titleView;
    ViewPager viewPager;
    /**
     * Built in initView before the pager adapter is attached. The adapter reads it for both the
     * page count and the page content, so its order must match tabTitles.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab labels in page order. getPageTitle indexes this array by position, so it needs at least
     * as many entries as fragments (five each here).
     */
    private static final String[] tabTitles = {"圈子","文章","话题","活动","悬赏任务"};

    TabSegment tabSegment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_circle;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        actionBar = findView(R.id.top_actionbar);
        titleView = (TextView) actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("圈子详情");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabSegment = findView(R.id.tabSegment);
        viewPager = findView(R.id.contentViewPager);

        // Each fragment is created once here with two empty arguments and then reached only
        // through this list.
        fragments = new ArrayList<>();
        fragments.add(DetailsCircleFragment.newInstance("",""));
        fragments.add(DetailsArticleFragment.newInstance("",""));
        fragments.add(DetailsTopicFragment.newInstance("",""));
        fragments.add(DetailsActivityFragment.newInstance("",""));
        fragments.add(DetailsRewardFragment.newInstance("",""));

        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        // Tabs are added by hand from tabTitles before the segment is bound to the pager.
        for (String tab : tabTitles) {
            tabSegment.addTab(new TabSegment.Tab(tab));
        }

        viewPager.setAdapter(adapter);
        // Page 0 is chosen without animation, so the screen opens on the circle tab unless an
        // event moves it.
        viewPager.setCurrentItem(0, false);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(1);

    }

    /**
     * Maps event codes to pages without smooth scrolling: 24 to 0, 25 to 1, 32 to 2 and 33 to 3.
     * No code selects the reward page at 4. Sticky, and run from the main queue, so the code
     * posted as this screen starts arrives once its pager is set up.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    @Override
    public void onEvent(EventMessage msg) {
        switch (msg.code) {
            case 24:
                viewPager.setCurrentItem(0, false);
                break;
            case 25:
                viewPager.setCurrentItem(1, false);
                break;
            case 32:
                viewPager.setCurrentItem(2, false);
                break;
            case 33:
                viewPager.setCurrentItem(3, false);
                break;
            default:
                // Any other code leaves the pager and the tabs untouched.
                return;
        }
        // After a page change, the segment is bound to the pager again with the same settings as
        // in initView.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(1);
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Serves pages straight from the activity's fragments list. Nothing changes that list after
     * initView, so positions stay stable.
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
            // Keeps the superclass answer, so the pager does not treat existing pages as moved or
            // removed.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Toast.makeText(CircleDetailsActivity.this, position + "", Toast.LENGTH_SHORT).show();
            // Returns the title at the page's own index, so position 4 gives the reward tab's
            // label.
            return tabTitles[position];
        }
    }
}
