/*
 * Builds a three-tab search screen. initView finds the action bar, tab bar and ViewPager, creates
 * one fragment per entry in tabTitles, and binds them through the inner adapter, which reads the
 * activity's fragments list and tabTitles array. initData only clears the query box, so it uses
 * the queryEdit field that initView assigns and would fail if called first.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.ui.fragment.SearchViewCircleInActivityFragment;
import com.seltavo.yuanwuyou.ui.fragment.SearchViewCircleInAllFragment;
import com.seltavo.yuanwuyou.ui.fragment.SearchViewCircleInArticleFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

public class SearchViewCircleInActivity extends BaseActivity{

    private View topActionBar;
    private EditText queryEdit;

    /**
     * Tab labels in page order; getPageTitle indexes this array by pager position, so it must have
     * as many entries as the fragments list, in the same order.
     */
    private static final String[] tabTitles = new String[]{
            "全部", "文章", "活动"
    };

    //声明定义
    private ArrayList<Fragment> fragments;

    TabSegment tabSegment;
    ViewPager viewPager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchview_circle;
    }

    @Override
    protected void initData() {
        queryEdit.setText("");
    }

    @Override
    protected void initView() {
        topActionBar = findView(R.id.top_actionbar_searchview);
        TextView titleView = topActionBar.findViewById(R.id.title_tx);
        queryEdit = topActionBar.findViewById(R.id.edit_query);
        LinearLayout cancleView = (LinearLayout) topActionBar.findViewById(R.id.view_cancle);


        tabSegment = (TabSegment) findView(R.id.tabSegment);
        viewPager = (ViewPager) findView(R.id.contentViewPager);


        // Added in the same order as tabTitles, so positions 0, 1 and 2 line up with the three
        // labels.
        fragments = new ArrayList<>();
        fragments.add(SearchViewCircleInAllFragment.newInstance("", ""));
        fragments.add(SearchViewCircleInArticleFragment.newInstance("", ""));
        fragments.add(SearchViewCircleInActivityFragment.newInstance("", ""));


        // The adapter reads the fragments list only when the pager asks for pages, so the list
        // must be filled before setAdapter is called.
        MainFragmentPagerAdapter mMainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());

        for(String tabTitle: tabTitles) {
            tabSegment.addTab(new TabSegment.Tab(tabTitle));
        }
        //给ViewPager设置adapter
        viewPager.setAdapter(mMainFragmentPagerAdapter);

        viewPager.setCurrentItem(0, false);
        // Linked after the adapter and starting page are set, so tab selection and page swipes
        // follow each other from the first page.
        tabSegment.setupWithViewPager(viewPager, false);

        tabSegment.setMode(TabSegment.MODE_FIXED);

    }

    @Override
    public void widgetClick(View v) {
        v.getId();
    }

    //ViewPager适配器
    public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count follows the list size, 3 here.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position each time instead of creating a
            // new fragment.
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The default PagerAdapter answer is POSITION_UNCHANGED, so notifyDataSetChanged keeps
            // the existing pages in place.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Toast.makeText(SearchViewCircleInActivity.this, position+"", Toast.LENGTH_SHORT).show();
            // Valid only for positions 0 to 2, the bounds of tabTitles.
            return tabTitles[position];
        }


    }

}
