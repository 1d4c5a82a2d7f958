/*
 * Shows pin orders in two groups, switched by two labels in the header. The pay group holds 全部,
 * 待付款, 已付款 and 已取消, and the delivery group holds 全部, 待发货, 待收货 and 待评价; each group is a TabSegment
 * over its own ViewPager of four fragments. initView does all setup, building both fragment lists,
 * adapters and tab bars, and initData does nothing. Tapping the left label shows the pay pair and
 * hides the delivery pair, and the right label does the reverse; each tap also recolours both
 * labels and then calls a hook.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.ui.fragment.AllGoodsPinFragment;
import com.seltavo.yuanwuyou.ui.fragment.AllGoodsPinSuccessfuFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsCanclePinFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsDeliveryPinFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsEvaluationPinFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsForTheGoodsPinFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsPaymentGoodsPinFragment;
import com.seltavo.yuanwuyou.ui.fragment.GoodsPaymentPinFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

public class GoodsOrderPinActivity extends BaseActivity {

    /**
     * Labels for the pay group; index i captions payFragments.get(i).
     */
    private static final String[] payStatusLabels = {"全部","待付款", "已付款", "已取消"};
    /**
     * Labels for the delivery group; index i captions deliveryFragments.get(i).
     */
    private static final String[] deliveryStatusLabels = {"全部","待发货", "待收货", "待评价"};

    private View actionBarView;
    private TextView titleView;
    TabSegment payTabSegment;
    ViewPager payViewPager;
    TabSegment deliveryTabSegment;
    ViewPager deliveryViewPager;
    private ArrayList<Fragment> payFragments;
    private ArrayList<Fragment> deliveryFragments ;
    private TextView leftTab;
    private TextView rightTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order_pin;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar_pin);
        titleView = actionBarView.findViewById(R.id.title_tx);
        // The centre title is blanked; the two side labels act as the group switch.
        titleView.setText("");
        leftTab = actionBarView.findViewById(R.id.title_tx_left);
        // The activity itself is passed as the listener, and widgetClick tells the two labels
        // apart by view ID.
        leftTab.setOnClickListener(this);
        rightTab = actionBarView.findViewById(R.id.title_tx_right);
        rightTab.setOnClickListener(this);



        // The pay pair uses tabSegment1 with contentViewPager, and the delivery pair uses
        // tabSegment with contentViewPager1. A layout edit has to keep these pairings.
        payTabSegment = findView(R.id.tabSegment1);
        deliveryTabSegment = findView(R.id.tabSegment);
        payViewPager = findView(R.id.contentViewPager);
        deliveryViewPager = findView(R.id.contentViewPager1);

        payFragments = new ArrayList<>();
        payFragments.add(AllGoodsPinFragment.newInstance("",""));
        payFragments.add(GoodsPaymentPinFragment.newInstance("",""));
        payFragments.add(GoodsPaymentGoodsPinFragment.newInstance("",""));
        payFragments.add(GoodsCanclePinFragment.newInstance("",""));

        // Both adapters share one FragmentManager. FragmentPagerAdapter tags its fragments with
        // the pager's view ID, so the two pagers' pages stay apart as long as those IDs differ.
        PayPagerAdapter payPagerAdapter = new PayPagerAdapter(getSupportFragmentManager());
        for (String s : payStatusLabels) {
            payTabSegment.addTab(new TabSegment.Tab(s));
        }
        // Both groups start on their first tab; the same variable is set back to 0 before the
        // delivery group uses it.
        int currentPosition = 0;
        payViewPager.setAdapter(payPagerAdapter);
        payViewPager.setCurrentItem(currentPosition,false);
        // false keeps the tabs added from payStatusLabels rather than rebuilding them from the
        // adapter's titles.
        payTabSegment.setupWithViewPager(payViewPager,false);
        payTabSegment.setMode(TabSegment.MODE_FIXED);

        deliveryFragments = new ArrayList<>();
        deliveryFragments.add(AllGoodsPinSuccessfuFragment.newInstance("",""));
        deliveryFragments.add(GoodsDeliveryPinFragment.newInstance("",""));
        deliveryFragments.add(GoodsForTheGoodsPinFragment.newInstance("",""));
        deliveryFragments.add(GoodsEvaluationPinFragment.newInstance("",""));
        DeliveryPagerAdapter deliveryPagerAdapter = new DeliveryPagerAdapter(getSupportFragmentManager());
        for (String s : deliveryStatusLabels) {
            deliveryTabSegment.addTab(new TabSegment.Tab(s));
        }
        currentPosition = 0;
        deliveryViewPager.setAdapter(deliveryPagerAdapter);
        deliveryViewPager.setCurrentItem(currentPosition,false);
        deliveryTabSegment.setupWithViewPager(deliveryViewPager,false);
        deliveryTabSegment.setMode(TabSegment.MODE_FIXED);
    }

    @Override
    public void widgetClick(View v) {
        // Only the two header labels are handled; any other ID falls through the switch with no
        // effect.
        switch (v.getId()) {

            // Left label: highlight it, dim the right one, and show only the pay pair. GONE rather
            // than INVISIBLE frees the hidden pair's space in the layout.
            case R.id.title_tx_left:
                    leftTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                    rightTab.setTextColor(getResources().getColor(R.color.radio_text_color));
                    payTabSegment.setVisibility(View.VISIBLE);
                    payViewPager.setVisibility(View.VISIBLE);
                    deliveryTabSegment.setVisibility(View.GONE);
                    deliveryViewPager.setVisibility(View.GONE);
                    onPayTabShown();
                break;

            // Right label: the mirror image, showing only the delivery pair.
            case R.id.title_tx_right:
                    leftTab.setTextColor(getResources().getColor(R.color.radio_text_color));
                    rightTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                    payTabSegment.setVisibility(View.GONE);
                    payViewPager.setVisibility(View.GONE);
                    deliveryTabSegment.setVisibility(View.VISIBLE);
                    deliveryViewPager.setVisibility(View.VISIBLE);
                    onDeliveryTabShown();
                break;
        }
    }

    /**
     * Inner class that reads deliveryFragments and deliveryStatusLabels from the activity. Both
     * have four entries, so any position below getCount is valid for both.
     */
    public class DeliveryPagerAdapter extends FragmentPagerAdapter {


        public DeliveryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return deliveryFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return deliveryFragments.get(position);
        }

        /**
         * Default behaviour reports pages as unchanged, so a notifyDataSetChanged keeps the
         * existing fragments in place.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Shows the index as a toast on every title request, then returns the label.
            Toast.makeText(GoodsOrderPinActivity.this,position+"",Toast.LENGTH_SHORT).show();
            return deliveryStatusLabels[position];
        }
    }

    /**
     * Same shape as DeliveryPagerAdapter, over payFragments and payStatusLabels.
     */
    public class PayPagerAdapter extends FragmentPagerAdapter {


        public PayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return payFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return payFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Toast.makeText(GoodsOrderPinActivity.this,position+"",Toast.LENGTH_SHORT).show();
            return payStatusLabels[position];
        }
    }

    /**
     * Called after the delivery pair becomes visible. It has no body, so switching changes only
     * visibility and label colours.
     */
    private void onDeliveryTabShown(){
    }

    /**
     * Counterpart hook for the pay pair, also with no body.
     */
    private void onPayTabShown() {
    }
}
