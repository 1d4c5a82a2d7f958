/*
 * Holds one specification variant of a goods item: the goods and variant ids, a stock number, a
 * set of price tiers, up to three name/value spec pairs, an image and an update time. Every member
 * except getCommonPrice is a plain getter or setter. getCommonPrice picks one price tier from the
 * VIP level of the user held by QuanOKApplication and stores it in commonPrice before returning
 * it. The result therefore depends on the application's current user state at call time, not only
 * on the fields of this object.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.QuanOKApplication;

public class GoodsSpec {

    /**
     * Holds the last price chosen by getCommonPrice or written by setCommonPrice; it starts at
     * 0.0. getCommonPrice returns it unchanged when the user's VIP level matches none of its
     * branches.
     */
    private double commonPrice;

    private int goodsId;
    private int id;
    private int num;
    private double price;

    /**
     * The three activity discount fields are int, while priceVip1Discount and priceVip2Discount
     * are double. No code here converts between them or combines them with a price.
     */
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
     * Reads the user from QuanOKApplication and picks a tier: no user, or vip -1, gives price; vip
     * 1 gives priceVip1; vip 2 gives priceVip2. The choice is written into commonPrice as a side
     * effect, so a later call with an unmatched level returns it again.
     */
    public double getCommonPrice() {
        // The user-info lookup runs twice, once for this check and once to read vip. Both calls
        // must see the same user for the chosen tier to match the check.
        if(QuanOKApplication.getInstance().getUserInfo()!=null) {
            int vip = QuanOKApplication.getInstance().getUserInfo().getVip();
            // Example: with price 100.0 and priceVip1 90.0, vip 1 returns 90.0. If vip is then 0,
            // no branch matches and 90.0 is returned again from the stored field.
            if (-1 == vip) {
                commonPrice = getPrice();
            } else if (1 == vip) {
                commonPrice = getPriceVip1();
            } else if (2 == vip) {
                commonPrice = getPriceVip2();
            }
        }else{
            // With no logged-in user the base price is used, the same as vip -1.
            commonPrice = getPrice();
        }
        return commonPrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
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
     * A value set here lasts only until getCommonPrice takes a matching branch and overwrites it.
     * It is returned only while the user's VIP level is outside -1, 1 and 2.
     */
    public void setCommonPrice(double commonPrice) {
        this.commonPrice = commonPrice;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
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
