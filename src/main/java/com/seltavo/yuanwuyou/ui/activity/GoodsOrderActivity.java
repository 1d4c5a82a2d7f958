/*
 * Shows a goods-order screen with five status tabs over a ViewPager of five order-list fragments,
 * and opens on the tab whose index arrives in the launching Intent. initView finds the views and
 * builds the fragment list. initData then fills the tab bar from statusLabels, attaches
 * MainFragmentPagerAdapter and links the tab bar to the pager. initData reads tabSegment,
 * viewPager and fragments, which only initView assigns, so initView has to run first.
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
import com.seltavo.yuanwuyou.ui.fragment.AllGoodsFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsDeliveryFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsEvaluationFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsForTheGoodsFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsPaymentFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

public class GoodsOrderActivity extends BaseActivity {

    /**
     * Tab captions in page order; index i captions fragments.get(i), so the two must keep the same
     * length and order.
     */
    private static final String[] statusLabels = {"全部","待付款", "待发货", "待收货", "待评价"};
    private View actionBarView;
    private TextView titleView;
    TabSegment tabSegment;
    ViewPager viewPager;
    private ArrayList<Fragment> fragments ;
    /**
     * Index of the page shown first, read from the Intent; 0 is the first tab.
     */
    private int orderType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order;
    }

    @Override
    protected void initData() {
        // The Intent must carry an extras bundle; if the "orderType" key is absent, getInt yields
        // 0 and the first tab opens. Values 0 to 4 pick 全部 through 待评价.
        orderType = getIntent().getExtras().getInt("orderType");
        MainFragmentPagerAdapter fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        for (String s : statusLabels) {
            tabSegment.addTab(new TabSegment.Tab(s));
        }
        viewPager.setAdapter(fragmentPagerAdapter);
        // false jumps straight to the page with no scroll animation; for example, orderType 3
        // opens 待收货 directly.
        viewPager.setCurrentItem(orderType,false);
        // false keeps the tabs added from statusLabels instead of rebuilding them from the
        // adapter's getPageTitle.
        tabSegment.setupWithViewPager(viewPager,false);
        tabSegment.setMode(TabSegment.MODE_FIXED);
    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("商品订单");
        titleView.setTextColor(getResources().getColor(R.color.black));
        Typeface tfBold= Typeface.defaultFromStyle(Typeface.BOLD);
        titleView.setTypeface(tfBold);
        tabSegment = findView(R.id.tabSegment);
        viewPager = findView(R.id.contentViewPager);
        // Fragments are created once here; the adapter hands out these same instances instead of
        // building new ones.
        fragments = new ArrayList<>();
        fragments.add(AllGoodsFragment.newInstance("",""));
        fragments.add(GoodsPaymentFragment.newInstance("",""));
        fragments.add(GoodsDeliveryFragment.newInstance("",""));
        fragments.add(GoodsForTheGoodsFragment.newInstance("",""));
        fragments.add(GoodsEvaluationFragment.newInstance("",""));

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Non-static inner class so it can read the activity's fragments list and statusLabels.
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

        /**
         * Delegates to the default, which reports every page as unchanged, so a
         * notifyDataSetChanged keeps the attached fragments in place.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each call pops a toast showing the index. The position stays within 0..4 because
            // getCount returns the size of the five-entry fragments list, which matches the label
            // array.
            Toast.makeText(GoodsOrderActivity.this,position+"",Toast.LENGTH_SHORT).show();
            return statusLabels[position];
        }
    }
}
