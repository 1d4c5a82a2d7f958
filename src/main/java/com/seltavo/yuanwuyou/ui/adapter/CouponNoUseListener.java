/*
 * Clears the goods coupon when "don't use" is tapped. It empties the saved position, zeroes the
 * coupon id and amount on the adapter and the activity, and keeps any freight coupon. It then
 * redraws the row total and the discount text before closing the dialog.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;

import com.seltavo.yuanwuyou.R;

class CouponNoUseListener implements View.OnClickListener {
    private final CouponCallback callback;

    CouponNoUseListener(CouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        callback.clickListener.adapter.prefs.putString("coupons_select_more", "");
        callback.clickListener.adapter.couponAmount = 0.0;
        callback.clickListener.adapter.couponId = 0;
        callback.clickListener.adapter.activity.setCouponParams(
            0,
            0.0,
            callback.clickListener.adapter.expressCouponId,
            callback.clickListener.adapter.expressCouponAmount);

        // The freight coupon only lowers the fee: goods 100, fee 10, freight coupon 4 gives 106,
        // while a freight coupon of 12 leaves 100, not 98.
        double totalPrice = 0;
        if(
            callback.clickListener.expressFee
                >
            callback.clickListener.adapter.expressCouponAmount)
        {
            totalPrice = callback.clickListener.goodsTotal
                     + callback.clickListener.expressFee
                     - callback.clickListener.adapter.expressCouponAmount;
        }else{
            totalPrice = callback.clickListener.goodsTotal;
        }
        callback.clickListener.holder.totalPriceText.setText(
            callback.clickListener.adapter.activity.getString(
                R.string.rmb_X,totalPrice));
        // The coupon slot of updatePrice gets 0.0 to match the cleared couponAmount.
        callback.clickListener.adapter.activity.updatePrice(
            totalPrice,
            0.0,
            callback.clickListener.adapter.expressCouponAmount);

        callback.clickListener.holder.discountPriceText.setText(
            callback.clickListener.adapter.activity.getString(
                R.string.rmb_X,
                0.0));
        callback.clickListener.adapter.dialog.dismiss();
    }
}
