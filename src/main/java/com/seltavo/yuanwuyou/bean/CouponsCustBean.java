/*
 * Represents one coupon a customer holds: its record and coupon ids, validity window, claim time,
 * face value and minimum spend, state, title, description, type, scope flags, and the goods and
 * store it applies to. Every value is stored as given. The class checks no dates, compares no
 * amounts and defines no codes for state or type.
 */
package com.seltavo.yuanwuyou.bean;

public class CouponsCustBean {

    /**
     * id : 1
     * custId : 2
     * couponId : 100
     * startTime : 2018-03-04 00:00:00
     * endTime : 2023-03-04 23:59:59
     * getTime : 2018-04-19 14:04:49
     * money : 10.0
     * limitMoney : 100.0
     * state : 0
     * title : 满100减十元
     * desc : 满100可使用
     * type : 2
     * allB2c : 0
     * allStore : 0
     * goodsIds : 1552
     * storeId : 0
     */

    private int id;
    private int custId;
    private int couponId;
    /**
     * The three times are strings in the sample's year-month-day hour:minute:second form. Nothing
     * here parses them, so they must be converted before anyone can check whether a coupon is
     * still valid.
     */
    private String startTime;
    private String endTime;
    private String getTime;
    /**
     * In the sample, money 10.0 and limitMoney 100.0 match its title, ten off a spend of 100; the
     * bean itself never compares the two.
     */
    private double money;
    private double limitMoney;
    private int state;
    private String title;
    private String desc;
    private int type;
    /**
     * allB2c and allStore are ints, not booleans; the sample sets both to 0, and this class gives
     * no meaning to any value.
     */
    private int allB2c;
    private int allStore;
    /**
     * goodsIds is a String, not a number; the sample holds a single id, and nothing here splits or
     * parses it.
     */
    private String goodsIds;
    private int storeId;

    public int getAllB2c() {
        return allB2c;
    }

    public int getAllStore() {
        return allStore;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCustId() {
        return custId;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGetTime() {
        return getTime;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public int getId() {
        return id;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public double getMoney() {
        return money;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAllB2c(int allB2c) {
        this.allB2c = allB2c;
    }

    public void setAllStore(int allStore) {
        this.allStore = allStore;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
