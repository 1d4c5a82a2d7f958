/*
 * Fetches the address list for a token through ApiClient and passes the result to AddressView. The
 * BaseObserver is built on the stored context and answers false to shouldShowDialog. On success,
 * model.data goes to the view unchanged. On failure, the view gets the exception message, which
 * can be null.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseAddress;
import com.seltavo.yuanwuyou.contract.AddressView;

public class AddressPresenter {

    private Context context;
    private AddressView view;

    public AddressPresenter(Context context, AddressView view) {
        this.context = context;
        this.view = view;
    }

    public void loadAddresses(String token) {
        ApiClient.loadAddressList(token, new BaseObserver<ResponseAddress>(context) {
            @Override
            protected void onSuccess(ResponseAddress model) {
                view.onAddressesLoaded(model.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                view.onAddressError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
