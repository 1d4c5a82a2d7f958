/*
 * Shows the activity_head_image layout and looks up its RadiusImageView in initView.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;

import com.seltavo.yuanwuyou.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class HeadImageActivity extends BaseActivity {
    @Override
protected int getLayoutId() {
        return R.layout.activity_head_image;
        }

@Override
protected void initData() {

        }

@Override
protected void initView() {
        RadiusImageView img = findView(R.id.img_view_icon);

        }

/**
 * The switch has only a default branch, so every click is ignored.
 */
@Override
public void widgetClick(View v) {
        switch (v.getId()) {
        default:
        break;
        }
        }
        }
