/*
 * Mirrors a discount record with ids, type and status codes, a condition, a discount value and
 * start and end times kept as strings. It has only the implicit no-argument constructor, so every
 * field stays 0, 0.0 or null until its setter runs.
 */
package com.seltavo.yuanwuyou.bean;

public class DiscountBean {

    private int condition;
    private int discountStatus;
    private String endTime;
    /**
     * A double, so decimal fractions may not be stored exactly; startTime and endTime are never
     * parsed or compared in this class.
     */
    private double eventDiscount;
    private int id;
    private String startTime;
    private int storeId;
    private int type;

    public int getCondition() {
        return condition;
    }

    public int getDiscountStatus() {
        return discountStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getEventDiscount() {
        return eventDiscount;
    }

    public int getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getType() {
        return type;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setDiscountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventDiscount(double eventDiscount) {
        this.eventDiscount = eventDiscount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
