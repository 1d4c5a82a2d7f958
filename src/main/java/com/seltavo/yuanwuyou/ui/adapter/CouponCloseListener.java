/*
 * Dismisses the goods-coupon dialog stored on the adapter without changing any coupon state.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;

class CouponCloseListener implements View.OnClickListener {
    private final CouponCallback callback;

    CouponCloseListener(CouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.clickListener.adapter.dialog.dismiss();
    }
}
