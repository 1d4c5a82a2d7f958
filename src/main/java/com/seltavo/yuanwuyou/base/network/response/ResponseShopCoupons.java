/*
 * Extends BaseResponse with a public list of ShopCouponsBean items in data.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.ShopCouponsBean;

import java.util.List;

public class ResponseShopCoupons extends BaseResponse{

     public List<ShopCouponsBean> data;

}
