/*
 * Status envelope wrapping one PlaceOrderBean object.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.PlaceOrderBean;

public class ResponsePlaceOrderBean extends BaseResponse{
    public PlaceOrderBean data;
}
