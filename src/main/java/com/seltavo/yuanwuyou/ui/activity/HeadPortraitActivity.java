/*
 * Shows the activity_head_portrait layout with no data loading or view setup.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;

import com.seltavo.yuanwuyou.R;

public class HeadPortraitActivity extends BaseActivity {


    @Override
protected int getLayoutId() {
        return R.layout.activity_head_portrait;
        }

@Override
protected void initData() {

        }

@Override
protected void initView() {

        }

/**
 * Only a default branch, so clicks have no effect.
 */
@Override
public void widgetClick(View v) {
        switch (v.getId()) {
        default:
        break;
        }
        }

}
