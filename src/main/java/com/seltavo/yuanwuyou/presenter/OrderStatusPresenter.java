/*
 * Loads the orders for a refund state and page through ApiClient.loadRefundOrders and passes the
 * response data to OrderStatusView, or the exception message on failure. The observer uses the
 * stored context and answers false to shouldShowDialog.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsOrder;
import com.seltavo.yuanwuyou.contract.OrderStatusView;

public class OrderStatusPresenter {

    private Context context;
    private OrderStatusView view;

    public OrderStatusPresenter(Context context, OrderStatusView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * refundState and pageNum are strings that are passed on unchanged; no parsing or range check
     * happens here.
     */
    public void loadRefundOrders(String refundState, String pageNum, String token) {
        ApiClient.loadRefundOrders(refundState, pageNum, token, new BaseObserver<ResponseGoodsOrder>(context) {
            @Override
            protected void onSuccess(ResponseGoodsOrder model) {
                view.onOrderStatusLoaded(model.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                view.onOrderStatusError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
