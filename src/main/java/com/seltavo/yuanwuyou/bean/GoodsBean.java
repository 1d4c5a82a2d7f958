/*
 * Holds one shopping-cart line: goods name, quantity and unit price, added on top of what it
 * inherits from b_2.
 */
package com.seltavo.yuanwuyou.bean;

import com.ocnyang.cartlayout.b.b_2;

//继承类b_2，是进行购物车显示时需要
public class GoodsBean extends b_2 {
    private String goods_name;
    /**
     * Starts at 1, so a new item counts as one piece before any setter runs; the setter accepts
     * any int without a check.
     */
    private int goods_amount = 1;
    private double goods_price;

    public int getGoods_amount() {
        return goods_amount;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }
}
