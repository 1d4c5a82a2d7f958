/*
 * Carries an order's cost breakdown as received: delivery fees, store and cross-store reductions,
 * red packet and coupon amounts, the discounted and actual totals, plus a coupon state and a store
 * id. The class does no arithmetic, so any relation among these amounts holds only if the values
 * put in keep it. Every money field is a double, and any field that is never set stays 0.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * description:费用详细
 */

public class CostBean {
    /**
     * expressMoneyCal : 2.5
     * couponState : 0
     * storeId : 0
     * storeReduceMoney : 0.052
     * actualMoney : 66.01
     * crossStoreReduceMoney : 0.052
     * redPacketMoney : 0.052
     * couponExpressMoney : 2.5
     * discountMoney : 93.52
     * actualExpressMoney : 2.5
     * couponMoney : 30.0
     * reductionMoneyPin : 0.052
     */

    private double expressMoneyCal;
    /**
     * couponState and storeId are ints; the sample shows 0 for both, and this class defines no
     * other values for them.
     */
    private int couponState;
    private int storeId;
    private double storeReduceMoney;
    /**
     * actualMoney is stored, not computed, so changing a reduction or coupon field through its
     * setter leaves it unchanged.
     */
    private double actualMoney;
    private double crossStoreReduceMoney;
    private double redPacketMoney;
    /**
     * couponExpressMoney and actualExpressMoney sit beside expressMoneyCal as separate values; in
     * the sample all three are 2.5, and none of them is derived from another here.
     */
    private double couponExpressMoney;
    private double discountMoney;
    private double actualExpressMoney;
    private double couponMoney;
    /**
     * Sample amounts such as 0.052 carry three decimals, so formatting for display is left to
     * whoever reads these fields.
     */
    private double reductionMoneyPin;

    public double getExpressMoneyCal() {
        return expressMoneyCal;
    }

    public int getCouponState() {
        return couponState;
    }

    public int getStoreId() {
        return storeId;
    }

    public double getStoreReduceMoney() {
        return storeReduceMoney;
    }

    public double getActualMoney() {
        return actualMoney;
    }

    public double getCrossStoreReduceMoney() {
        return crossStoreReduceMoney;
    }

    public double getRedPacketMoney() {
        return redPacketMoney;
    }

    public double getCouponExpressMoney() {
        return couponExpressMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public double getActualExpressMoney() {
        return actualExpressMoney;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public double getReductionMoneyPin() {
        return reductionMoneyPin;
    }

    public void setExpressMoneyCal(double expressMoneyCal) {
        this.expressMoneyCal = expressMoneyCal;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreReduceMoney(double storeReduceMoney) {
        this.storeReduceMoney = storeReduceMoney;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setCrossStoreReduceMoney(double crossStoreReduceMoney) {
        this.crossStoreReduceMoney = crossStoreReduceMoney;
    }

    public void setRedPacketMoney(double redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public void setCouponExpressMoney(double couponExpressMoney) {
        this.couponExpressMoney = couponExpressMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setActualExpressMoney(double actualExpressMoney) {
        this.actualExpressMoney = actualExpressMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setReductionMoneyPin(double reductionMoneyPin) {
        this.reductionMoneyPin = reductionMoneyPin;
    }
}
