/*
 * Holds the full view of one order: money amounts as doubles, the address split into province,
 * city, area and address text, buyer and store contact data, order and payment identifiers, times
 * as strings, and two lists of OrderGoodsBean line items. It only holds data: every field has a
 * plain getter and setter, nothing is computed, and unlike OrderGoodsBean it does not implement
 * Serializable.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * Because the class is not Serializable, an instance cannot go through Java object serialization,
 * even though its line items can.
 */
public class OrderDetailsBean {

    /**
     * The money fields are stored independently; nothing here derives actualMoney from the coupon,
     * discount, reduction or express amounts or checks that they add up.
     */
    private double actualMoney;
    private String address;
    private double allCouponMoney;
    /**
     * area, city and province are kept apart from address; nothing here joins them into one line.
     */
    private String area;
    private String buyer;
    private String buyerTel;
    /**
     * calculationExpressMoney and expressMoney are two separate values; neither is computed from
     * the other here.
     */
    private double calculationExpressMoney;
    private String city;
    private double couponMoney;
    private String createTime;
    private double discountMoney;
    private  double expressMoney;
    /**
     * The field getTime is read through getGetTime, because the bean pattern puts get in front of
     * the field name.
     */
    private String getTime;
    private int orderId;
    private String orderNo;
    /**
     * orderState and payWay are bare int codes; this class defines no meanings or allowed values
     * for them, and unset ones read 0.
     */
    private int orderState;
    private String payNumber;
    private String payTime;
    private int payWay;
    private String province;
    private double reductionMoney;
    /**
     * storeID is spelled with a capital ID, so its accessors are getStoreID and setStoreID.
     */
    private int storeID;
    private String storeName;
    private String storeTel;
    /**
     * goodsList and goodsListPin hold the same item type in two separate lists; both are null
     * until set, and the getters hand back the stored references.
     */
    private List<OrderGoodsBean> goodsList;
    private List<OrderGoodsBean> goodsListPin;

    public double getActualMoney() {
        return actualMoney;
    }

    public String getAddress() {
        return address;
    }

    public double getAllCouponMoney() {
        return allCouponMoney;
    }

    public String getArea() {
        return area;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public double getCalculationExpressMoney() {
        return calculationExpressMoney;
    }

    public String getCity() {
        return city;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public double getExpressMoney() {
        return expressMoney;
    }

    public String getGetTime() {
        return getTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getProvince() {
        return province;
    }

    public double getReductionMoney() {
        return reductionMoney;
    }

    public int getStoreID() {
        return storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllCouponMoney(double allCouponMoney) {
        this.allCouponMoney = allCouponMoney;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public void setCalculationExpressMoney(double calculationExpressMoney) {
        this.calculationExpressMoney = calculationExpressMoney;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setExpressMoney(double expressMoney) {
        this.expressMoney = expressMoney;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReductionMoney(double reductionMoney) {
        this.reductionMoney = reductionMoney;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public List<OrderGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<OrderGoodsBean> getGoodsListPin() {
        return goodsListPin;
    }

    public void setGoodsListPin(List<OrderGoodsBean> goodsListPin) {
        this.goodsListPin = goodsListPin;
    }
}
