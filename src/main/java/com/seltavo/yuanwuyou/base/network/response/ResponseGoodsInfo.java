/*
 * Status envelope wrapping one GoodsInfo object.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.GoodsInfo;

public class ResponseGoodsInfo extends BaseResponse{
    public GoodsInfo data;

}
