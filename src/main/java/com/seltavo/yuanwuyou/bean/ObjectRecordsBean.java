/*
 * Serializable record holding four levels of category, each as an id plus a text value, together
 * with a customer id, subject text and image, a double price, an order number and an update time
 * string. Every field has a plain getter and setter, and nothing here computes or validates the
 * values.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing fields changes the derived one and breaks
 * reading earlier serialized copies.
 */
public class ObjectRecordsBean implements Serializable{

    private int id;
    /**
     * Each typeNId/typeNValue pair is set separately; nothing keeps an id and its text in step,
     * and an id that was never set reads 0.
     */
    private int type1Id;
    private String type1Value;
    private int type2Id;
    private String type2Value;
    private int type3Id;
    private String type3Value;
    private int type4Id;
    private String type4Value;
    private int custId;
    private String subjectImg;
    private String subject;
    /**
     * price is a binary double, so decimal sums drift (0.1 + 0.2 gives 0.30000000000000004); round
     * before showing or comparing.
     */
    private double price;
    /**
     * orderNum is a plain int with no bounds check; it defaults to 0.
     */
    private int orderNum;
    /**
     * updateTime is kept as text and is never parsed here.
     */
    private String updateTime;

    public int getId() {
        return id;
    }

    public int getType1Id() {
        return type1Id;
    }

    public String getType1Value() {
        return type1Value;
    }

    public int getType2Id() {
        return type2Id;
    }

    public String getType2Value() {
        return type2Value;
    }

    public int getType3Id() {
        return type3Id;
    }

    public String getType3Value() {
        return type3Value;
    }

    public int getType4Id() {
        return type4Id;
    }

    public String getType4Value() {
        return type4Value;
    }

    public int getCustId() {
        return custId;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getSubject() {
        return subject;
    }

    public double getPrice() {
        return price;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType1Id(int type1Id) {
        this.type1Id = type1Id;
    }

    public void setType1Value(String type1Value) {
        this.type1Value = type1Value;
    }

    public void setType2Id(int type2Id) {
        this.type2Id = type2Id;
    }

    public void setType2Value(String type2Value) {
        this.type2Value = type2Value;
    }

    public void setType3Id(int type3Id) {
        this.type3Id = type3Id;
    }

    public void setType3Value(String type3Value) {
        this.type3Value = type3Value;
    }

    public void setType4Id(int type4Id) {
        this.type4Id = type4Id;
    }

    public void setType4Value(String type4Value) {
        this.type4Value = type4Value;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
