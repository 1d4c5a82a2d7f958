/*
 * Describes one SKU of a goods item: price tiers, three spec name/value pairs, an image and an
 * update time. It mirrors GoodsSpec but implements Serializable and keeps its id as a String.
 * getCommonPrice chooses a price tier from the VIP level of QuanOKApplication's current user and
 * caches it in commonPrice; every other member only reads or writes a field. Because of that
 * lookup, the same object can report different common prices as the logged-in user changes.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.QuanOKApplication;

import java.io.Serializable;

/**
 * GoodsSpecSku
 *
 */
public class GoodsSpecSkuBean implements Serializable {

    /**
     * Not transient, so it is serialized with the object. A deserialized SKU carries the last
     * chosen price, and that value is returned if the current VIP level matches no branch.
     */
    private double commonPrice;

    private int goodsId;
    /**
     * A String here, unlike the int id in GoodsSpec. Values from this class and GoodsSpec cannot
     * be compared directly without conversion.
     */
    private String id;
    private int num;
    private double price;

    private int priceActivityDiscount;
    private double priceInit;
    private double pricePin;
    private double priceVip1;
    private int priceVip1ActivityDiscount;
    private double priceVip1Discount;
    private double priceVip2;
    private int priceVip2ActivityDiscount;
    private double priceVip2Discount;
    private String spec1;
    private String spec1Value;
    private String spec2;
    private String spec2Value;

    private String spec3;
    private String spec3Value;
    private String specImg;
    private String updateTime;

    /**
     * The result is price when there is no user or vip is -1, priceVip1 for vip 1 and priceVip2
     * for vip 2. Any other vip value leaves commonPrice as it was, which is 0.0 on a fresh object.
     */
    public double getCommonPrice() {
        // The application singleton is asked for the user twice. A null check on the first call
        // does not cover the second if the user changes in between.
        if(QuanOKApplication.getInstance().getUserInfo()!=null) {
            int vip = QuanOKApplication.getInstance().getUserInfo().getVip();
            // Example: price 50.0, priceVip2 42.0 and vip 2 gives 42.0. A user with vip 3 on a
            // fresh object gets 0.0.
            if (-1 == vip) {
                commonPrice = getPrice();
            } else if (1 == vip) {
                commonPrice = getPriceVip1();
            } else if (2 == vip) {
                commonPrice = getPriceVip2();
            }
        }else{
            // A logged-out state falls back to the base price, the same as vip -1.
            commonPrice = getPrice();
        }
        return commonPrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public int getPriceActivityDiscount() {
        return priceActivityDiscount;
    }

    public double getPriceInit() {
        return priceInit;
    }

    public double getPricePin() {
        return pricePin;
    }

    public double getPriceVip1() {
        return priceVip1;
    }

    public int getPriceVip1ActivityDiscount() {
        return priceVip1ActivityDiscount;
    }

    public double getPriceVip1Discount() {
        return priceVip1Discount;
    }

    public double getPriceVip2() {
        return priceVip2;
    }

    public int getPriceVip2ActivityDiscount() {
        return priceVip2ActivityDiscount;
    }

    public double getPriceVip2Discount() {
        return priceVip2Discount;
    }

    public String getSpec1() {
        return spec1;
    }

    public String getSpec1Value() {
        return spec1Value;
    }

    public String getSpec2() {
        return spec2;
    }

    public String getSpec2Value() {
        return spec2Value;
    }

    public String getSpec3() {
        return spec3;
    }

    public String getSpec3Value() {
        return spec3Value;
    }

    public String getSpecImg() {
        return specImg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * The value is overwritten by the next getCommonPrice call whose VIP level is -1, 1 or 2, or
     * when there is no user.
     */
    public void setCommonPrice(double commonPrice) {
        this.commonPrice = commonPrice;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Takes a String id, so callers holding a numeric id must convert it themselves.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceActivityDiscount(int priceActivityDiscount) {
        this.priceActivityDiscount = priceActivityDiscount;
    }

    public void setPriceInit(double priceInit) {
        this.priceInit = priceInit;
    }

    public void setPricePin(double pricePin) {
        this.pricePin = pricePin;
    }

    public void setPriceVip1(double priceVip1) {
        this.priceVip1 = priceVip1;
    }

    public void setPriceVip1ActivityDiscount(int priceVip1ActivityDiscount) {
        this.priceVip1ActivityDiscount = priceVip1ActivityDiscount;
    }

    public void setPriceVip1Discount(double priceVip1Discount) {
        this.priceVip1Discount = priceVip1Discount;
    }

    public void setPriceVip2(double priceVip2) {
        this.priceVip2 = priceVip2;
    }

    public void setPriceVip2ActivityDiscount(int priceVip2ActivityDiscount) {
        this.priceVip2ActivityDiscount = priceVip2ActivityDiscount;
    }

    public void setPriceVip2Discount(double priceVip2Discount) {
        this.priceVip2Discount = priceVip2Discount;
    }

    public void setSpec1(String spec1) {
        this.spec1 = spec1;
    }

    public void setSpec1Value(String spec1Value) {
        this.spec1Value = spec1Value;
    }

    public void setSpec2(String spec2) {
        this.spec2 = spec2;
    }

    public void setSpec2Value(String spec2Value) {
        this.spec2Value = spec2Value;
    }

    public void setSpec3(String spec3) {
        this.spec3 = spec3;
    }

    public void setSpec3Value(String spec3Value) {
        this.spec3Value = spec3Value;
    }

    public void setSpecImg(String specImg) {
        this.specImg = specImg;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }



}
