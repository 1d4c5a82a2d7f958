/*
 * Shows the reward order screen. getLayoutId names the layout, and initView styles the bold black
 * title inside the top action bar. initData and widgetClick do nothing.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

public class RewardOrderctivity extends BaseActivity {

    private View actionBarView;
    private TextView titleView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_reward;
    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        // title_tx is looked up inside the action bar view only, so a view with the same id
        // elsewhere in the layout is not picked up.
        titleView = actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("悬赏订单");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {
    }

}
