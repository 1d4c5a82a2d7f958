/*
 * Search section for goods, holding a title and two separate public lists, one of CartItemProduct
 * and one of ObjectRecordsBean. Each list also has its own getter and setter.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class SearchGoodsBean extends TypeBaseBean {

    private String title;
    /**
     * The two lists are independent and both start null; setting one does not fill the other.
     */
    public List<CartItemProduct> cartItems;

    public List<ObjectRecordsBean> objectRecordsBean;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CartItemProduct> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItemProduct> cartItems) {
        this.cartItems = cartItems;
    }

    public List<ObjectRecordsBean> getObjectRecordsBean() {
        return objectRecordsBean;
    }

    public void setObjectRecordsBean(List<ObjectRecordsBean> objectRecordsBean) {
        this.objectRecordsBean = objectRecordsBean;
    }


}
