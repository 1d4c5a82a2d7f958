/*
 * Applies a goods coupon picked from the dialog. The goods total must be strictly above the
 * coupon's limit. If it is, the coupon's id and amount go to the adapter and the activity, and its
 * position is saved under "coupons_select_more". The row's discount and total texts are then
 * redrawn and the dialog is closed. The total keeps any freight coupon already chosen, read from
 * the adapter's expressCouponAmount.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;

import com.seltavo.yuanwuyou.R;
import com.xuexiang.xutil.e.a_2;

class CouponSelectListener implements CouponsAvailableMoreAdapter.CouponsAvailableMoreItemClickListener {

    private final CouponCallback callback;

    CouponSelectListener(CouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position) {

        // selectedCoupon is replaced before the limit check, so it changes even when the coupon is
        // then rejected.
        callback.clickListener.adapter.selectedCoupon =
            callback.clickListener.adapter.coupons.get(position);

        double limitMoney =
            callback.clickListener.adapter.selectedCoupon.getLimitMoney();

        // The comparison is strict: goods 100 with limit 100 is rejected, and the only effect is
        // the a_2.a call.
        if (callback.clickListener.goodsTotal > limitMoney) {

            callback.clickListener.adapter.couponId =
                callback.clickListener.adapter.selectedCoupon.getId();

            callback.clickListener.adapter.couponAmount =
                callback.clickListener.adapter.selectedCoupon.getMoney();

            // All four values are passed so that the freight coupon choice survives this change.
            callback.clickListener.adapter.activity.setCouponParams(
                callback.clickListener.adapter.couponId,
                callback.clickListener.adapter.couponAmount,
                callback.clickListener.adapter.expressCouponId,
                callback.clickListener.adapter.expressCouponAmount
            );

            // The position is stored as text, e.g. "2", and is cleared to "" by the "don't use"
            // action.
            callback.clickListener.adapter.prefs.putString(
                "coupons_select_more",
                String.valueOf(position));

            callback.clickListener.holder.discountPriceText.setText(
                callback.clickListener.adapter.activity.getString(
                    R.string.rmb_preferential_coupons,
                    callback.clickListener.adapter.selectedCoupon.getMoney()));

            double totalPrice;
            double discount;

            double goodsTotal =
                callback.clickListener.goodsTotal;

            double couponMoney =
                callback.clickListener.
                adapter.selectedCoupon.getMoney();

            // When the coupon is below the goods total: total = goods + (fee − express coupon, never
            // below zero) − goods coupon. Example: 100 + 10 − 0 − 20 = 90.
            if (goodsTotal > callback.clickListener.adapter.couponAmount) {
                totalPrice = goodsTotal
                                + Math.max(0.0, callback.clickListener.expressFee
                                - callback.clickListener.adapter.expressCouponAmount)
                                - callback.clickListener.adapter.couponAmount;

                callback.clickListener.holder.totalPriceText.setText(
                    callback.clickListener.adapter.activity.getString(
                        R.string.rmb_X,
                        totalPrice));

                callback.clickListener.adapter.activity.updatePrice(
                    totalPrice,
                    callback.clickListener.adapter.couponAmount,
                    callback.clickListener.adapter.expressCouponAmount);

            } else {

                // When the coupon is at least the goods total, the row shows only the freight left
                // to pay. For example, goods 30, coupon 50, fee 10 and freight coupon 4 shows 6; a
                // freight coupon of 12 shows 0.
                if(
                    callback.clickListener.expressFee
                        >
                    callback.clickListener.adapter.expressCouponAmount
                ){
                    discount = callback.clickListener.expressFee
                                - callback.clickListener.adapter.expressCouponAmount;
                }else{
                    discount = 0 ;
                }

                // Here 0.0 goes in the slot where the other branch passes the total, and
                // goodsTotal goes where it passes couponAmount.
                callback.clickListener.adapter.activity.updatePrice(
                    0.0,
                    callback.clickListener.goodsTotal,
                    callback.clickListener.adapter.expressCouponAmount);

                callback.clickListener.holder.totalPriceText.setText(
                    callback.clickListener.adapter.activity.getString(
                        R.string.rmb_X,discount));
            }

            // The dialog closes only after an accepted coupon; a rejected one leaves it open.
            callback.clickListener.adapter.dialog.dismiss();

        } else {
            a_2.a("金额不满足哦");
        }
    }
}
