/*
 * Opens the goods-coupon flow for one store row when its discount area is tapped. It requests cart
 * coupons of type "1" for the adapter's goodsIds with the signed-in user's token, and
 * CouponCallback handles the reply. The fee and goods total are fixed when the row binds and are
 * later read by the dialog listeners.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.base.network.ApiClient;

class CouponClickListener implements View.OnClickListener {

    final OrderSureAdapter adapter;
    final double expressFee;
    final double goodsTotal;
    final OrderSureAdapter.GroupViewHolder holder;

    CouponClickListener(OrderSureAdapter adapter, double expressFee, double goodsTotal, OrderSureAdapter.GroupViewHolder holder) {
        this.adapter = adapter;
        this.expressFee = expressFee;
        this.goodsTotal = goodsTotal;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String token = QuanOKApplication.getInstance().getUserInfo().getToken();
        // goodsIds is an adapter-wide field written by the most recent row bind, so it may differ
        // from this row's goods when several rows exist.
        ApiClient.loadCartCoupons(
                "1",
                adapter.goodsIds,
                token,
                new CouponCallback(this, adapter.activity)
        );
    }
}
