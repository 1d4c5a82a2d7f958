/*
 * Inflates the fragment_goods_order layout and implements OrderListView with empty callbacks, so
 * neither loaded orders nor errors change the screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.contract.OrderListView;

import java.util.List;

public class GoodsOrderTypeActivity extends BaseActivity implements OrderListView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Receives the order list but does nothing with it; onOrdersError likewise ignores its
     * message.
     */
    @Override
    public void onOrdersLoaded(List<OrderGoodsStore> orders) {

    }

    @Override
    public void onOrdersError(String errorMessage) {
    }
}
