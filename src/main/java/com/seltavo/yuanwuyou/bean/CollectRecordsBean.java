/*
 * Describes one entry in a customer's favorites list: ids linking the customer and the goods, plus
 * the goods' title, cover image, price and sales count. It implements Serializable so instances
 * can go through Java serialization, and every field is a primitive or a String, so nothing else
 * is needed for that. The class only stores values.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * description: 收藏记录对象
 */
public class CollectRecordsBean implements Serializable {


    /**
     * id : 6
     * custId : 1
     * goodsId : 25
     * collectNum : 1
     * subject : 商品名称
     * subjectImg : 产品封面图
     * price : 200.0
     * saleNum : 50
     * time : 2018-06-07 16:03:19
     */

    private int id;
    private int custId;
    private int goodsId;
    private int collectNum;
    private String subject;
    private String subjectImg;
    /**
     * Price is a double, so sums of several prices can show binary rounding and should be
     * formatted before display.
     */
    private double price;
    private int saleNum;
    /**
     * Time is kept as the text received, in the sample's year-month-day hour:minute:second form,
     * and is never parsed here.
     */
    private String time;

    public int getCollectNum() {
        return collectNum;
    }

    public int getCustId() {
        return custId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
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

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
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
