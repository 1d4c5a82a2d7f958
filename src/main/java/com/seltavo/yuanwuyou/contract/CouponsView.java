/*
 * Receives the coupon list for a state, or a failure message.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.CouponsCustBean;

import java.util.List;

public interface CouponsView {
    void onCouponsLoaded(List<CouponsCustBean> list);
    void onCouponsError(String error);
}
