/*
 * Clears the freight coupon when "don't use" is tapped. It empties "express_select_more" and
 * zeroes the freight coupon id and amount on the adapter and the activity, keeping the goods
 * coupon. It then recomputes the total with the full fee, resets the express text and closes the
 * dialog.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;

import com.seltavo.yuanwuyou.R;

class ExpressNoUseListener implements View.OnClickListener {
    private final ExpressCouponCallback callback;

    ExpressNoUseListener(ExpressCouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        callback.clickListener.adapter.prefs.putString("express_select_more", "");

        callback.clickListener.adapter.expressCouponAmount = 0.0;
        callback.clickListener.adapter.expressCouponId = 0;
        callback.clickListener.adapter.activity.setCouponParams(
            callback.clickListener.adapter.couponId,
            callback.clickListener.adapter.couponAmount,
            0,
            0.0);

        double  totalPrice = 0;

        // The full fee is added back. For example, goods 100, fee 10 and coupon 20 give 90. When
        // the coupon covers the goods, only the fee remains: goods 30 with coupon 50 and fee 10
        // gives 10, and with no fee it gives 0.
        if(callback.clickListener.goodsTotal > callback.clickListener.adapter.couponAmount){
            totalPrice = callback.clickListener.goodsTotal + callback.clickListener.expressFee - callback.clickListener.adapter.couponAmount;
        }else if(callback.clickListener.expressFee > 0){
            totalPrice = callback.clickListener.expressFee - 0.0 ;
        }else{
            totalPrice = 0.0 ;
        }

        callback.clickListener.holder.totalPriceText.setText(callback.clickListener.adapter.activity.getString(R.string.rmb_X,totalPrice));
            callback.clickListener.adapter.
            activity.updatePrice(totalPrice,
                callback.clickListener.adapter.couponAmount,
                0.0);

        // The express text shows zero because no freight coupon applies.
        callback.clickListener.holder.expressPriceText.setText(callback.clickListener.adapter.activity.getString(R.string.rmb_X,0.0));

        callback.clickListener.adapter.dialog.dismiss();
    }
}
