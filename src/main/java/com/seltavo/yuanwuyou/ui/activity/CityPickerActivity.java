/*
 * An activity whose four base-activity hooks are stubs: getLayoutId returns 0, and initData,
 * initView and widgetClick have empty bodies.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;

public class CityPickerActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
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
