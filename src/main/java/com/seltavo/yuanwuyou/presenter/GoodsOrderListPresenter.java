/*
 * Loads the order goods for an order state and page through ApiClient.loadGroupOrders and passes
 * the response data to OrderGoodsView, or the exception message on failure. The observer is built
 * on the stored context and answers false to shouldShowDialog.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsOrder;
import com.seltavo.yuanwuyou.contract.OrderGoodsView;

public class GoodsOrderListPresenter {

    private Context context;
    private OrderGoodsView view;

    public GoodsOrderListPresenter(Context context, OrderGoodsView view) {
        this.context = context;
        this.view = view;
    }

    public void loadOrderGoods(String orderState, String pageNum, String token) {
        ApiClient.loadGroupOrders(orderState, pageNum, token, new BaseObserver<ResponseGoodsOrder>(context) {
            @Override
            protected void onSuccess(ResponseGoodsOrder model) {
                view.onOrderGoodsLoaded(model.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                view.onOrderGoodsError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Repeats the same request; nothing is cached here, so the view simply gets a fresh
     * onOrderGoodsLoaded or onOrderGoodsError.
     */
    public void refreshOrderGoods(String orderState, String pageNum, String token){
        loadOrderGoods(orderState, pageNum, token);
    }
}
