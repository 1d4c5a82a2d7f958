/*
 * Holds one goods record with ids, a title, an image, a sales count, a time string and three
 * prices. getCommonPrice picks among the prices by the current user's VIP level, which it reads
 * from QuanOKApplication, and writes that choice into commonPrice before returning it.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.QuanOKApplication;

public class BrowseRecordBean {
    private int browseRecordId;
    private int goodsId;
    private String subject;
    private double commonPrice;
    private double price;
    private double priceVip1;
    private double priceVip2;
    private int saleNum;
    private String subjectImg;
    private String time;

    public int getBrowseRecordId() {
        return browseRecordId;
    }

    /**
     * With no user info the base price applies. Levels -1, 1 and 2 select price, priceVip1 and
     * priceVip2, so a level-1 user with price 10 and priceVip1 8 gets 8. Any other level returns
     * commonPrice as it already was, from setCommonPrice or an earlier call, or 0 if it was never
     * set.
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

    public int getGoodsId() {
        return goodsId;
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

    public int getSaleNum() {
        return saleNum;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getTime() {
        return time;
    }

    public void setBrowseRecordId(int browseRecordId) {
        this.browseRecordId = browseRecordId;
    }

    /**
     * getCommonPrice returns this stored value only when the VIP level is outside -1, 1 and 2; in
     * every other case it overwrites it.
     */
    public void setCommonPrice(double commonPrice) {
        this.commonPrice = commonPrice;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
