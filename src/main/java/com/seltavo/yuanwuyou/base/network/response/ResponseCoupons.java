/*
 * Status envelope whose payload is a list of CouponsCustBean.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.CouponsCustBean;

import java.util.List;

public class ResponseCoupons extends BaseResponse {

    public List<CouponsCustBean> data;

}
