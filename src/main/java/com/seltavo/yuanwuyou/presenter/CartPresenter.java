/*
 * Loads and changes the shopping cart through ApiClient, passing the token with each request.
 * loadCart passes the response data to CartView. removeCartItems sends a removal and does not show
 * the result, and refreshCart simply repeats loadCart. Each observer is built on the stored
 * context and answers false to shouldShowDialog.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseCart;
import com.seltavo.yuanwuyou.base.util.LogUtil;
import com.seltavo.yuanwuyou.contract.CartView;

public class CartPresenter {

    private Context context;
    private CartView view;

    public CartPresenter(Context context, CartView view) {
        this.context = context;
        this.view = view;
    }

    public void loadCart(String token) {
        ApiClient.loadCart(token, new BaseObserver<ResponseCart>(context) {
            @Override
            protected void onSuccess(ResponseCart model) {
                LogUtil.log("PresenterCart", "onBaseNext: " + model.resMsg);
                if (model != null) {
                    view.onCartLoaded(model.data);
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // A failure with no message reaches the view as null.
                view.onCartError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Removes cartIds from the cart. Success leaves the view untouched, so call refreshCart to
     * show the change.
     */
    public void removeCartItems(String cartIds, String token) {
        ApiClient.removeCartItem(cartIds, token, new BaseObserver<BaseResponse>(context) {
            @Override
            protected void onSuccess(BaseResponse model) {

            }

            @Override
            protected void onFailure(Throwable e) {
                // Failures here skip CartView; only the exception message is passed to a_2.a.
                com.xuexiang.xutil.e.a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Sends the same request as loadCart, so its results and errors arrive through the same
     * CartView callbacks.
     */
    public void refreshCart(String token){
        loadCart(token);
    }
}
