/*
 * Shows refund orders as three status tabs (全部, 退款中, 已退款) over a ViewPager of three fragments,
 * reusing the goods-order layout. initView does all the work: it titles the header, builds the
 * fragment list, fills the tab bar from refundStatusLabels, attaches MainFragmentPagerAdapter and
 * links the tabs to the pager. initData is empty, so the order of the two calls does not matter
 * here. The screen always opens on the first tab.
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
import com.seltavo.yuanwuyou.ui.fragment.AllGoodsRefundFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsRefundedFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsRefundingFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

public class GoodsOrderRefundActivity extends BaseActivity {

    private static final String[] refundStatusLabels = {"全部","退款中", "已退款"};
    private View actionBarView;
    private TextView titleView;
    TabSegment tabSegment;
    ViewPager viewPager;
    private ArrayList<Fragment> fragments ;

    @Override
    protected int getLayoutId() {
        // Same layout as GoodsOrderActivity, so it must contain top_actionbar, tabSegment and
        // contentViewPager.
        return R.layout.activity_goods_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("商品退款订单");
        titleView.setTextColor(getResources().getColor(R.color.black));
        Typeface tfBold= Typeface.defaultFromStyle(Typeface.BOLD);
        titleView.setTypeface(tfBold);
        tabSegment = findView(R.id.tabSegment);
        viewPager = findView(R.id.contentViewPager);
        // Fragment order must match refundStatusLabels, since the adapter serves index i with
        // fragments.get(i) and titles it refundStatusLabels[i].
        fragments = new ArrayList<>();
        fragments.add(AllGoodsRefundFragment.newInstance("",""));
        fragments.add(GoodsRefundingFragment.newInstance("",""));
        fragments.add(GoodsRefundedFragment.newInstance("",""));
        MainFragmentPagerAdapter fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        for (String s : refundStatusLabels) {
            tabSegment.addTab(new TabSegment.Tab(s));
        }
        int currentPosition = 0;
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(currentPosition,false);
        // false keeps the three tabs added above instead of rebuilding them from getPageTitle.
        tabSegment.setupWithViewPager(viewPager,false);
        tabSegment.setMode(TabSegment.MODE_FIXED);
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Separate from GoodsOrderActivity's adapter of the same name; this one reads this activity's
     * fragments and refundStatusLabels.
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

        @Override
        public CharSequence getPageTitle(int position) {
            // Pops a toast with the index on each call. The index stays in 0..2 because getCount
            // returns the size of the three-entry fragments list.
            Toast.makeText(GoodsOrderRefundActivity.this,position+"",Toast.LENGTH_SHORT).show();
            return refundStatusLabels[position];
        }
    }
}
