/*
 * Carries one store's share of an order together with its after-sale refund details: store
 * identity, two goods lists, image strings, money amounts, state codes and an appeal message. It
 * is a plain holder. Every getter returns its field as stored, and every setter overwrites it with
 * no checks and no derived values. It extends c_2 and is Serializable. Under Java serialization
 * the lists and appealMsg are written along with each instance, so their runtime types must be
 * serializable as well.
 */
package com.seltavo.yuanwuyou.bean;

import com.ocnyang.cartlayout.b.c_2;

import java.io.Serializable;
import java.util.List;

public class OrderGoodsStore extends c_2 implements Serializable {

    private String content;
    /**
     * The money amounts are held as double, so adding values such as 0.1 and 0.2 gives
     * 0.30000000000000004. Round or format them before display or comparison.
     */
    private double actualMoney;
    /**
     * No field in this class has an initializer, so this list, the other lists and every String
     * read null until their setter runs.
     */
    private List<String> imgList;
    private double couponMoney;
    private double returnMoney;
    /**
     * goodsList and goodsListPin are independent lists. Nothing here keeps them in step or merges
     * them.
     */
    private List<OrderGoodsBean> goodsList;
    private List<OrderGoodsBean> goodsListPin;
    /**
     * Kept as the received text; no date parsing or format check happens here.
     */
    private String refundCreateTime;
    private int refundId;
    private int refundReasonId;
    /**
     * refundState, orderState and refundType are int codes with no range check. An unset one reads
     * 0, which cannot be told apart from a real code of 0.
     */
    private int refundState; //售后状态
    private int orderState;
    private int refundType;
    private int ordersId;
    private int storeID;
    private String storeName;
    /**
     * Null unless setAppealMsg is called, so callers should check it before use.
     */
    private DataAppealMsg appealMsg;

    public double getActualMoney() {
        return actualMoney;
    }

    public DataAppealMsg getAppealMsg() {
        return appealMsg;
    }

    public String getContent() {
        return content;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this object's contents
     * too.
     */
    public List<OrderGoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<OrderGoodsBean> getGoodsListPin() {
        return goodsListPin;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getOrdersId() {
        return ordersId;
    }

    public String getRefundCreateTime() {
        return refundCreateTime;
    }

    public int getRefundId() {
        return refundId;
    }

    public int getRefundReasonId() {
        return refundReasonId;
    }

    public int getRefundState() {
        return refundState;
    }

    public int getRefundType() {
        return refundType;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public int getStoreID() {
        return storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setAppealMsg(DataAppealMsg appealMsg) {
        this.appealMsg = appealMsg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    /**
     * Keeps the caller's list reference without copying it. Passing null makes getGoodsList return
     * null.
     */
    public void setGoodsList(List<OrderGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsListPin(List<OrderGoodsBean> goodsListPin) {
        this.goodsListPin = goodsListPin;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    public void setRefundCreateTime(String refundCreateTime) {
        this.refundCreateTime = refundCreateTime;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public void setRefundReasonId(int refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setReturnMoney(double returnMoney) {
        this.returnMoney = returnMoney;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
