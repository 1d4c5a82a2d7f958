/*
 * Loads the orders for an order state and page through ApiClient.loadGoodsOrders and passes the
 * response data to OrderListView, or the exception message on failure. The observer is built on
 * the stored context and answers false to shouldShowDialog.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsOrder;
import com.seltavo.yuanwuyou.contract.OrderListView;

public class GoodsOrderPresenter {

    private Context context;
    private OrderListView view;

    public GoodsOrderPresenter(Context context, OrderListView view) {
        this.context = context;
        this.view = view;
    }

    public void loadOrders(String orderState, String pageNum, String token) {
        ApiClient.loadGoodsOrders(orderState, pageNum, token, new BaseObserver<ResponseGoodsOrder>(context) {
            @Override
            protected void onSuccess(ResponseGoodsOrder model) {
                view.onOrdersLoaded(model.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                view.onOrdersError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Uses the same request and callbacks as loadOrders with the same arguments; to fetch another
     * page, pass a different pageNum.
     */
    public void refreshOrders(String orderState, String pageNum, String token){
        loadOrders(orderState, pageNum, token);
    }
}
