/*
 * Loads the coupons for a state string and passes the response data to CouponsView, or the
 * exception message on failure. The observer uses the stored context and answers false to
 * shouldShowDialog.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCoupons;
import com.seltavo.yuanwuyou.contract.CouponsView;

public class CouponsPresenter {

    private Context context;
    private CouponsView view;

    public CouponsPresenter(Context context, CouponsView view) {
        this.context = context;
        this.view = view;
    }

    public void loadCoupons(String state,String token) {
        // The callers pass the coupon state first and the user's token second.
        ApiClient.loadStateCoupons(state, token, new BaseObserver<ResponseCoupons>(context) {
            @Override
            protected void onSuccess(ResponseCoupons model) {
                // model.data goes to the view unchanged, with no null or empty check.
                view.onCouponsLoaded(model.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                // A failure without a message passes null.
                view.onCouponsError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
