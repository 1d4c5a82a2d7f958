/*
 * Displays the activity_create_circle_successful layout; every overridden hook here is empty, so
 * it loads no data and handles no clicks.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;

import com.seltavo.yuanwuyou.R;

public class CreateCircleSuccessfulActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_circle_successful;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void widgetClick(View v) {
    }
}
