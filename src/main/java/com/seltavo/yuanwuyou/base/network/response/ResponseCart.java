/*
 * Status envelope carrying a list of CartGoods as its payload.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.CartGoods;

import java.util.List;

public class ResponseCart extends BaseResponse {

    public List<CartGoods> data;
}
