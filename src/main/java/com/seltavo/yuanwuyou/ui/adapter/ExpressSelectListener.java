/*
 * Applies a freight coupon picked from the dialog. It is accepted only when the goods total is
 * strictly above the coupon's limit. On acceptance, its id and amount go to the adapter and the
 * activity alongside the current goods coupon, and the position is saved under
 * "express_select_more". The express and total texts are then redrawn before the dialog closes.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;

import com.seltavo.yuanwuyou.R;
import com.xuexiang.xutil.e.a_2;

class ExpressSelectListener implements CouponsAvailableMoreAdapter.CouponsAvailableMoreItemClickListener {

    private final ExpressCouponCallback callback;

    ExpressSelectListener(ExpressCouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position) {

        // selectedCoupon is shared with the goods-coupon flow and is overwritten before the limit
        // check.
        callback.clickListener.adapter.selectedCoupon =
            callback.clickListener.adapter.coupons.get(position);

        double limitMoney = callback.clickListener.adapter.selectedCoupon.getLimitMoney();
        // The limit is checked against the goods total, not the fee; goods 50 with limit 50 is
        // rejected.
        if(callback.clickListener.goodsTotal >limitMoney){

            callback.clickListener.adapter.expressCouponId =
                callback.clickListener.adapter.selectedCoupon.getId();

            callback.clickListener.adapter.expressCouponAmount =
                callback.clickListener.adapter.selectedCoupon.getMoney();

            callback.clickListener.adapter.activity.setCouponParams(
                callback.clickListener.adapter.couponId,
                callback.clickListener.adapter.couponAmount,
                callback.clickListener.adapter.expressCouponId,
                callback.clickListener.adapter.expressCouponAmount
            );

            callback.clickListener.adapter.prefs.putString("express_select_more", String.valueOf(position));

            callback.clickListener.holder.expressPriceText.setText(
                callback.clickListener.adapter.activity.getString(
                    R.string.rmb_preferential_coupons,
                    callback.clickListener.adapter.expressCouponAmount
                    )
                );

            double totalPrice;
            double remainder;

            // When the coupon exceeds the fee, no freight is charged. For example, goods 100,
            // goods coupon 20, fee 10 and freight coupon 15 give 80, and the goods part never goes
            // below 0.
            if(callback.clickListener.adapter.expressCouponAmount
                    >
                callback.clickListener.expressFee){
                totalPrice = Math.max(0, callback.clickListener.goodsTotal - callback.clickListener.adapter.couponAmount);

                callback.clickListener.holder.totalPriceText.setText(
                    callback.clickListener.adapter.activity.getString(
                        R.string.rmb_X,
                        totalPrice
                    )
                );
                callback.clickListener.adapter.activity.updatePrice(totalPrice,callback.clickListener.adapter.couponAmount,callback.clickListener.adapter.expressCouponAmount);
            }else{
                // An equal coupon also lands here with a remainder of 0. For example, fee 10 and
                // coupon 6 store 4, so goods 100 with coupon 20 totals 84.
                remainder = callback.clickListener.adapter.remainder = callback.clickListener.expressFee - callback.clickListener.adapter.expressCouponAmount;
                totalPrice = Math.max(0, callback.clickListener.goodsTotal - callback.clickListener.adapter.couponAmount) + remainder;

                callback.clickListener.adapter.activity.updatePrice(totalPrice,callback.clickListener.adapter.couponAmount,callback.clickListener.adapter.expressCouponAmount);
                callback.clickListener.holder.totalPriceText.setText(
                    callback.clickListener.adapter.activity.getString(
                        R.string.rmb_X,
                        totalPrice
                    )
                );
            }

            // A rejected coupon leaves the dialog open.
            callback.clickListener.adapter.dialog.dismiss();

        } else {
            a_2.a("金额不满足哦");
        }

    }
}
