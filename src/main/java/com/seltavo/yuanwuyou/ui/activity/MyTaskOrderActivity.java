/*
 * Shows the task-order screen using the activity_my_service layout; its only work is restyling the
 * included action bar's title as bold black size-18 text reading 任务订单, while initData and
 * widgetClick do nothing.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

public class MyTaskOrderActivity extends BaseActivity {
    private View actionBar;
    private TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_service;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        // title_tx is searched inside the top_actionbar view rather than the whole layout.
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("任务订单");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void widgetClick(View v) {

    }
}
