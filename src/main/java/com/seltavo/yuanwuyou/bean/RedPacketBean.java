/*
 * Holds one red packet record for a customer: ids, a name, an int state, double money and limit
 * values, and three time strings. It offers plain getters and setters with no conversion or
 * checks.
 */
package com.seltavo.yuanwuyou.bean;

public class RedPacketBean {

    /**
     * custId : 用户id
     * endTime : 结束时间
     * getTime : 抢到时间
     * id : 2
     * limit : 使用门槛 * 100
     * money : 面值 * 100
     * name : 标题logo.png
     * redPacketId : 0
     * state : 0
     * updateTime : 更新时间
     */

    private int custId;
    /**
     * endTime, getTime and updateTime are plain Strings. No parsing or expiry comparison is done
     * here.
     */
    private String endTime;
    /**
     * The field is named getTime, so its accessors are getGetTime and setGetTime.
     */
    private String getTime;
    private int id;
    /**
     * No scaling happens in this class. getLimit and getMoney return the stored double unchanged,
     * so any division by 100 implied above falls to the reader.
     */
    private double limit;
    private double money;
    private String name;
    private int redPacketId;
    /**
     * An int code that reads 0 when never set.
     */
    private int state;
    private String updateTime;

    public int getCustId() {
        return custId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGetTime() {
        return getTime;
    }

    public int getId() {
        return id;
    }

    public double getLimit() {
        return limit;
    }

    public double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public int getState() {
        return state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
