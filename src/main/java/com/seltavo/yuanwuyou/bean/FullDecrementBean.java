/*
 * Holds one full-reduction offer of a store: the amount, the available amount, the order sum that
 * triggers it, start and end times, status and type. It has no constructor, so every field keeps
 * its default until a setter fills it. Until then status and type read 0, which is none of their
 * documented codes.
 */
package com.seltavo.yuanwuyou.bean;

//满减商品的对象
public class FullDecrementBean {

    /**
     * 金额
     */
    private double amount;
    /**
     * Set apart from amount and never computed from it here. The trigger sum beside them is an
     * int, so it holds whole units only, while both amounts are doubles.
     */
    private double availableAmount;
    /**
     * 订单达成金额
     */
    private int condition;
    /**
     * Both times are plain text, and nothing here parses or compares them. The status code is
     * therefore not derived from them and has to be set on its own.
     */
    private String endTime;
    /**
     * 状态 1：正在进行 2：未开始 3：已结束
     */
    private int fullDecrementStatus;
    private int id;
    private String startTime;
    private int storeId;
    private String storeName;
    /**
     * 类型 1：立即满折 2满减活动
     */
    private int type;


    public double getAmount() {
        return amount;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public int getCondition() {
        return condition;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFullDecrementStatus() {
        return fullDecrementStatus;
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

    public String getStoreName() {
        return storeName;
    }

    public int getType() {
        return type;
    }


    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFullDecrementStatus(int fullDecrementStatus) {
        this.fullDecrementStatus = fullDecrementStatus;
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

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
