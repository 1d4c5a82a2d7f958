/*
 * Dismisses the freight-coupon dialog stored on the adapter, leaving the chosen coupons and prices
 * as they are.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;

class ExpressCloseListener implements View.OnClickListener {
    private final ExpressCouponCallback callback;

    ExpressCloseListener(ExpressCouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.clickListener.adapter.dialog.dismiss();
    }
}
