/*
 * Serializable order line item extending b_2. It carries goods and spec ids and names, a quantity,
 * several prices and comment-related counters, and it resolves a display price for the current
 * user. getCommonPrice reads the user info from the QuanOKApplication singleton and picks the
 * base, vip1 or vip2 price by vip level. It writes that choice into commonPrice, so the last
 * chosen value is kept for other levels.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.ocnyang.cartlayout.b.b_2;

import java.io.Serializable;

public class OrderGoodsBean extends b_2 implements Serializable {
    /**
     * "goodsId"//商品Id
     * "goodsName"//商品名称
     * "goodsSpec1"//规格1名称
     * "goodsSpec1Value"//规格1值
     * "goodsSpec2"//规格2名称
     * "goodsSpec2Value"//规格2值
     * "goodsSpecId"//商品规格Id
     * "goodsSubject"//商品主题
     * "num"//下单时商品数量
     * "orderGoodsId"//订单商品Id
     * "ordersId"//关联订单Id
     * "price"//下单时价格
     * "priceFinal"//最终支付价格
     * "remainder"//查看评论剩余次数
     * "specImg"//商品规格图片
     * "state"//评论状态
     * "priceVip1"//vip1
     * "priceVip2"//vip2
     */

    private int goodsId;
    private String goodsName;
    private String goodsSpec1;
    private String goodsSpec1Value;
    private String goodsSpec2;
    private String goodsSpec2Value;
    private int goodsSpecId;
    private String goodsSubject;
    private int num;
    private int orderGoodsId;
    private int ordersId;
    private double price;
    /**
     * priceFinal is stored separately; getCommonPrice never reads it.
     */
    private double priceFinal;
    /**
     * remainder and state are plain ints with no range checks here.
     */
    private int remainder;
    private String specImg;
    private int state;
    private double priceVip1;
    private double priceVip2;
    /**
     * Cached result of getCommonPrice; it is written by each resolved lookup and by
     * setCommonPrice, and is 0.0 until either happens.
     */
    private double commonPrice;

    /**
     * Example: price 10.0, priceVip1 8.0. A vip 1 user gets 8.0, which is also stored; if the
     * level later reads 0 or 3, no case matches and 8.0 is returned again. With no earlier lookup
     * or set, an unmatched level returns 0.0.
     */
    public double getCommonPrice() {
        // price by the user's vip level; other levels keep the last value
        if (QuanOKApplication.getInstance().getUserInfo() != null)
        {
            // Level -1 maps to the base price, like the no-user case; only levels 1 and 2 have
            // their own prices.
            switch (QuanOKApplication.getInstance().getUserInfo().getVip()) {
                case -1:
                    // Each case assigns commonPrice and returns the same value in one expression.
                    return commonPrice = getPrice();
                case 1:
                    return commonPrice = getPriceVip1();
                case 2:
                    return commonPrice = getPriceVip2();
            }

        }
        else{
            // Without user info the base price is returned and also cached.
            return commonPrice = getPrice();
        }
        // Reached only when user info exists but its level matches no case.
        return commonPrice;
    }

    /**
     * A value set here lasts only until the next getCommonPrice call that has no user info or a
     * level of -1, 1 or 2, which overwrites it.
     */
    public void setCommonPrice(double commonPrice) {
        this.commonPrice = commonPrice;
    }

    public double getPriceVip1() {
        return priceVip1;
    }

    public void setPriceVip1(double priceVip1) {
        this.priceVip1 = priceVip1;
    }

    public double getPriceVip2() {
        return priceVip2;
    }

    public void setPriceVip2(double priceVip2) {
        this.priceVip2 = priceVip2;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public String getGoodsSpec1Value() {
        return goodsSpec1Value;
    }

    public String getGoodsSpec2() {
        return goodsSpec2;
    }

    public String getGoodsSpec2Value() {
        return goodsSpec2Value;
    }

    public int getGoodsSpecId() {
        return goodsSpecId;
    }

    public String getGoodsSubject() {
        return goodsSubject;
    }

    public int getNum() {
        return num;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public int getOrdersId() {
        return ordersId;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceFinal() {
        return priceFinal;
    }

    public int getRemainder() {
        return remainder;
    }

    public String getSpecImg() {
        return specImg;
    }

    public int getState() {
        return state;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public void setGoodsSpec1Value(String goodsSpec1Value) {
        this.goodsSpec1Value = goodsSpec1Value;
    }

    public void setGoodsSpec2(String goodsSpec2) {
        this.goodsSpec2 = goodsSpec2;
    }

    public void setGoodsSpec2Value(String goodsSpec2Value) {
        this.goodsSpec2Value = goodsSpec2Value;
    }

    public void setGoodsSpecId(int goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public void setGoodsSubject(String goodsSubject) {
        this.goodsSubject = goodsSubject;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceFinal(double priceFinal) {
        this.priceFinal = priceFinal;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    public void setSpecImg(String specImg) {
        this.specImg = specImg;
    }

    public void setState(int state) {
        this.state = state;
    }
}
