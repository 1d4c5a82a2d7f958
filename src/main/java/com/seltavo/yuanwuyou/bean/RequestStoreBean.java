/*
 * Builds one store's part of an order request: a remark, couponThisStoreId, storeId and a list of
 * RequestCartIDsBean entries. It offers plain accessors with no checks.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class RequestStoreBean {

    /**
     * cartIDsList : [{"addressId":0,"cartId":1602},{"addressId":0,"cartId":1603}]
     * couponThisStoreId : 0
     * remark : 给卖家留言
     * storeId : 0
     */
    private  String remark;
    /**
     * Both ints are declared on one line; each reads 0 until set.
     */
    private  int couponThisStoreId, storeId;
    /**
     * Public, so it can be assigned directly as well as through setCartIDsList. It is null until
     * one of these runs.
     */
    public  List<RequestCartIDsBean> cartIDsList;

    public List<RequestCartIDsBean> getCartIDsList() {
        return cartIDsList;
    }

    public int getCouponThisStoreId() {
        return couponThisStoreId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setCartIDsList(List<RequestCartIDsBean> cartIDsList) {
        this.cartIDsList = cartIDsList;
    }

    public void setCouponThisStoreId(int couponThisStoreId) {
        this.couponThisStoreId = couponThisStoreId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
