/*
 * Fetches one order's details by orderId and token and passes the response data to
 * OrderDetailsView, or the exception message on failure. The observer uses the stored context and
 * answers false to shouldShowDialog.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseOrderDetails;
import com.seltavo.yuanwuyou.contract.OrderDetailsView;

public class OrderDetailsPresenter {

    private Context context;
    private OrderDetailsView view;

    public OrderDetailsPresenter(Context context, OrderDetailsView view) {
        this.context = context;
        this.view = view;
    }

    public void loadOrderDetails(String orderId, String token) {
        ApiClient.loadOrderDetails(orderId, token, new BaseObserver<ResponseOrderDetails>(context) {
            @Override
            protected void onSuccess(ResponseOrderDetails model) {
                // model.data is passed on as it is, even when it is null.
                view.onOrderDetailsLoaded(model.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                // A failure without a message arrives as null.
                view.onOrderDetailsError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
