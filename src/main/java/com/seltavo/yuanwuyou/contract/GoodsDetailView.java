/*
 * Receives the image server response and the goods info from two separate requests, each with its
 * own error callback.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.base.network.response.ResponseImgServerUrl;
import com.seltavo.yuanwuyou.bean.GoodsInfo;

public interface GoodsDetailView {
    void onImgServerLoaded(ResponseImgServerUrl model);
    void onGoodsInfoLoaded(GoodsInfo model);
    void onGoodsInfoError(String error);
    void onImgServerError(String error);
}
