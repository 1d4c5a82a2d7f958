/*
 * Opens the freight-coupon flow for one store row when its express area is tapped. It requests
 * cart coupons of type "2" for the adapter's goodsIds with the user's token, and
 * ExpressCouponCallback handles the reply. The goods total and fee captured here are the bind-time
 * values.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.base.network.ApiClient;

class ExpressClickListener implements View.OnClickListener {

    final OrderSureAdapter adapter;
    final double goodsTotal;
    final double expressFee;
    final OrderSureAdapter.GroupViewHolder holder;

    /**
     * The parameters take the goods total before the fee, the reverse of CouponClickListener.
     */
    ExpressClickListener(OrderSureAdapter adapter, double goodsTotal, double expressFee, OrderSureAdapter.GroupViewHolder holder) {
        this.adapter = adapter;
        this.goodsTotal = goodsTotal;
        this.expressFee = expressFee;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String token = QuanOKApplication.getInstance().getUserInfo().getToken();

        ApiClient.loadCartCoupons(
            "2",
            adapter.goodsIds,
            token,
            new ExpressCouponCallback(this,adapter.activity)
        );
    }
}
