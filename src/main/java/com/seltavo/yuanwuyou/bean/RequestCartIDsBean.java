package com.seltavo.yuanwuyou.bean;

/**
 * One cart row id in a cart-order request, sent as {"cartid":12}.
 */
public class RequestCartIDsBean {

    private int cartid;

    public int getCartid() {
        return cartid;
    }

    public void setCartid(int cartid) {
        this.cartid = cartid;
    }
}
