/*
 * Holds one record row about a goods item: ids, subject text, two image strings, count and sale
 * figures, two prices, a time string and a state string. It is Serializable, and every field is an
 * int, a double or a String, so Java serialization needs no other types. Accessors are plain reads
 * and writes with no checks.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

public class RecordsBean implements Serializable {

    private int id;
    private String subject;
    private int custId;
    /**
     * subjectImg and subject_img are two separate fields with their own accessors. Setting one
     * leaves the other unchanged.
     */
    private String subjectImg;
    private int num;
    private int goodsId;
    /**
     * price and priceInit are independent doubles; nothing here computes a difference or a
     * discount from them.
     */
    private double price;
    private double priceInit;
    private int collectNum;
    private int saleNum;
    private int freeBargainNum;
    /**
     * Kept as text, with no parsing or format check.
     */
    private String time;
    private String subject_img;
    /**
     * state is a String, so callers must compare it with equals rather than ==.
     */
    private String state;

    public int getCollectNum() {
        return collectNum;
    }

    public int getCustId() {
        return custId;
    }

    public int getFreeBargainNum() {
        return freeBargainNum;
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

    public double getPriceInit() {
        return priceInit;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getState() {
        return state;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    /**
     * Reads the underscore field, not subjectImg.
     */
    public String getSubject_img() {
        return subject_img;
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

    public void setFreeBargainNum(int freeBargainNum) {
        this.freeBargainNum = freeBargainNum;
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

    public void setPriceInit(double priceInit) {
        this.priceInit = priceInit;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    /**
     * Writes only subject_img; getSubjectImg still returns the other field.
     */
    public void setSubject_img(String subject_img) {
        this.subject_img = subject_img;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
