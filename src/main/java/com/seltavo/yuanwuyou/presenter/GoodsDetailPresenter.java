/*
 * Serves the goods detail screen with two separate requests. loadImgServer fetches the image
 * server response, and loadGoodsInfo fetches one item's info by id and token. Neither call depends
 * on the other, so callers may issue them in any order, and each failure goes to its own error
 * callback. Both observers log the response message, use the stored context and answer false to
 * shouldShowDialog.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsInfo;
import com.seltavo.yuanwuyou.base.network.response.ResponseImgServerUrl;
import com.seltavo.yuanwuyou.base.util.LogUtil;
import com.seltavo.yuanwuyou.contract.GoodsDetailView;

public class GoodsDetailPresenter {

    private Context context;
    private GoodsDetailView view;

    public GoodsDetailPresenter(Context context, GoodsDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void loadImgServer() {
        ApiClient.loadImgServerUrl(new BaseObserver<ResponseImgServerUrl>(context) {
            @Override
            protected void onSuccess(ResponseImgServerUrl model) {
                LogUtil.log("PresenterGoodsDetail", "onBaseNext: "+model.resMsg);
                if (model != null) {
                    // The whole response is passed on here, not only its data field as in
                    // loadGoodsInfo.
                    view.onImgServerLoaded(model);
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                view.onImgServerError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
    public void loadGoodsInfo(String goodsId,String token) {
        ApiClient.loadGoodsInfo(goodsId,token, new BaseObserver<ResponseGoodsInfo>(context) {
            @Override
            protected void onSuccess(ResponseGoodsInfo model) {
                LogUtil.log("PresenterGoodsDetail", "onBaseNext: "+model.resMsg);
                if (model != null) {
                    // Only the data field of the response reaches the view.
                    view.onGoodsInfoLoaded(model.data);
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                view.onGoodsInfoError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
