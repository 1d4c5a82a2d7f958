/*
 * Holds one cart line: goods, spec, store and template ids, two spec name/value pairs, num,
 * remainder, weight, an image and three prices. getCommonPrice picks the price for the current
 * user's VIP level by the same rule as BrowseRecordBean and caches it in commonPrice.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.ocnyang.cartlayout.b.b_2;

import java.io.Serializable;

/**
 * Default serialization writes commonPrice as it was last cached, not recomputed for whoever reads
 * the object back.
 */
public class CartItemProduct extends b_2 implements Serializable {
    /**
     * Unlike goodsId, storeId and goodsSpecId, this id is a String, so compare it with equals
     * rather than ==.
     */
    private String id;
    private int storeId;
    private int goodsId;
    private String updateTime;
    private String subject;
    private String spec1;
    private String spec1Value;
    private String spec2;
    private String spec2Value;
    private double price;
    private double priceVip1;
    private double priceVip2;
    private double commonPrice;
    private int num;
    private String specImg;
    private int remainder;
    private int templateId;
    private int goodsSpecId;
    private double weight;
    public String getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsSpecId() {
        return goodsSpecId;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceVip1() {
        return priceVip1;
    }

    public double getPriceVip2() {
        return priceVip2;
    }

    public int getRemainder() {
        return remainder;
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

    public String getSpecImg() {
        return specImg;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getSubject() {
        return subject;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Reads the user's VIP level on every call, so the result follows changes to
     * QuanOKApplication's user info without the item being reset. With no user info, or at level
     * -1, price is used; level 1 gives priceVip1 and level 2 gives priceVip2, so price 20 and
     * priceVip2 15 at level 2 returns 15. Any other level returns the last stored commonPrice.
     */
    public double getCommonPrice() {
        if(QuanOKApplication.getInstance().getUserInfo()!=null) {
            int vipLevel = QuanOKApplication.getInstance().getUserInfo().getVip();
            if(-1==vipLevel){
                commonPrice = getPrice();
            }else if(1==vipLevel){
                commonPrice = getPriceVip1();
            }else if(2==vipLevel){
                commonPrice = getPriceVip2();
            }
        }else{
            commonPrice = getPrice();
        }
        return commonPrice;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * A value set here lasts only until getCommonPrice runs for a user with no info or with a
     * level of -1, 1 or 2, which overwrites it.
     */
    public void setCommonPrice(double commonPrice) {
        this.commonPrice = commonPrice;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSpecId(int goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceVip1(double priceVip1) {
        this.priceVip1 = priceVip1;
    }

    public void setPriceVip2(double priceVip2) {
        this.priceVip2 = priceVip2;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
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

    public void setSpecImg(String specImg) {
        this.specImg = specImg;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
