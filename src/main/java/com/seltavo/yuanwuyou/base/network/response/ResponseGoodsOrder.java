/*
 * Status envelope carrying a list of OrderGoodsStore entries.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.OrderGoodsStore;

import java.util.List;

public class ResponseGoodsOrder extends BaseResponse {


    public List<OrderGoodsStore> data;


}
