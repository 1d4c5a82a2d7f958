/*
 * Shows coupon details in a window pinned to the bottom of the screen. initView widens the window
 * to the display width, applies the changed attributes, sets bottom gravity and then looks up the
 * coupon text views.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

@SuppressLint("Registered")
public class CouponsShowDialogActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupons_show;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Multiplying by 1 keeps the full display width; alpha 1f keeps the window fully opaque.
        wl.width = d.getWidth() * 1;
        wl.alpha = 1f;
        // Changes to the LayoutParams object take effect only once they are passed back through
        // setAttributes.
        this.getWindow().setAttributes(wl);
        //显示在底部
        this.getWindow().setGravity(Gravity.BOTTOM);
        TextView tv_price= (TextView) findView(R.id.coupon_price);
        TextView tv_coupon_name= (TextView) findView(R.id.coupon_name);
        TextView tv_coupon_num= (TextView) findView(R.id.coupon_num);
        TextView tv_coupon_time= (TextView) findView(R.id.coupon_time);
        TextView tv_coupon= (TextView) findView(R.id.tv_coupon);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
        }
    }
}
