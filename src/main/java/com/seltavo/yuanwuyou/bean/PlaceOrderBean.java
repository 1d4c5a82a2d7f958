/*
 * Holds one placed order's data: buyer address fields, several ids, money amounts for goods,
 * freight and discounts, int state codes and time strings. Most String fields start as "", so
 * their getters return empty text rather than null until set. getTime, expressNo, orderNo,
 * goodsTitle and payTime have no initializer and start null. Numbers start at 0 or 0.0. All
 * accessors are plain reads and writes with no validation and no computed totals.
 */
package com.seltavo.yuanwuyou.bean;

public class PlaceOrderBean {

    /**
     * address : 收货地址
     * allReduceMoney :
     * area : 收货地区
     * buyer : 收货人
     * buyerAddressId : 1
     */

    private int buyerAddressId;
    /**
     * calculationExpressMoney and expressMoney are separate fields; nothing in this class derives
     * one from the other.
     */
    private double  calculationExpressMoney;
    private String address="";
    private String getTime;
    private String area="";
    private String buyer="";
    /**
     * allReduceMoney, crossStoreReduceMoney, couponMoney, redPacketMoney, storeReduceMoney and
     * couponExpressMoney are stored independently. This class never sums them or checks them
     * against money, so any total must be worked out by the code that reads them.
     */
    private double  allReduceMoney;
    /**
     * The coupon ids are ints that read 0 when never set.
     */
    private int couponCustExpressId;
    private int couponCustId;
    private String city="";
    private String createTime="";
    private double  crossStoreReduceMoney;
    private int custId;
    private String evalTime="";
    private String expressCompanyCom="";
    private double  expressMoney;
    private String expressCompany="";
    /**
     * expressNo has no initializer, so getExpressNo returns null rather than "" until setExpressNo
     * is called.
     */
    private String expressNo;
    private int  id;
    private String lockingTime="";
    private double money;
    private int payNumber;
    private String payWay="";
    private String remark="";
    /**
     * Held as one String with default ""; no splitting into separate ids happens here.
     */
    private String reductionIds="";
    private String orderNo;
    private int state;
    private int storeId;
    private int type;
    private int vip;
    private String sendTime="";
    private String goodsTitle;
    private String province="";
    private String tel="";
    private String payTime;
    private double couponMoney;

    public double getCouponMoney() {
        return couponMoney;
    }

    /**
     * These two getters appear above the fields they read. Java allows this because a method can
     * use any field of its class regardless of declaration order.
     */
    public double getRedPacketMoney() {
        return redPacketMoney;
    }

    public double getStoreReduceMoney() {
        return storeReduceMoney;
    }

    /**
     * These three doubles start at 0.0 and change only through their setters further down.
     */
    private double redPacketMoney;
    private double storeReduceMoney;
    private double couponExpressMoney;

    public double getExpressMoney() {
        return expressMoney;
    }

    public String getPayWay() {
        return payWay;
    }
    public String getAddress() {
        return address;
    }
    public String getArea() {
        return area;
    }
    public String getBuyer() {
        return buyer;
    }
    public int getBuyerAddressId() {
        return buyerAddressId;
    }
    public double getAllReduceMoney() {
        return allReduceMoney;
    }
    public String getCity() {
        return city;
    }
    public String getCreateTime() {
        return createTime;
    }
    public int getCustId() {
        return custId;
    }
    public String getEvalTime() {
        return evalTime;
    }
    /**
     * Returns "" rather than null for an order whose express company was never set.
     */
    public String getExpressCompany() { return expressCompany; }
    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public int getPayNumber() {
        return payNumber;
    }

    public String getReductionIds() {
        return reductionIds;
    }
    public String getRemark() {
        return remark;
    }
    public String getOrderNo() {
        // orderNo has no initializer, so this can return null.
        return orderNo;
    }
    public int getState() {
        return state;
    }
    public int getStoreId() {
        return storeId;
    }
    public int getType() {
        return type;
    }
    public String getSendTime() {
        return sendTime;
    }
    public String getGoodsTitle() {
        return goodsTitle;
    }
    public int getVip() {
        return vip;
    }

    public String getProvince() {
        return province;
    }

    public String getTel() {
        return tel;
    }

    public String getPayTime() {
        return payTime;
    }

    public double getCalculationExpressMoney() {
        return calculationExpressMoney;
    }

    public double getCouponExpressMoney() {
        return couponExpressMoney;
    }

    public int getCouponCustId() {
        return couponCustId;
    }

    public int getCouponCustExpressId() {
        return couponCustExpressId;
    }

    public double getCrossStoreReduceMoney() {
        return crossStoreReduceMoney;
    }

    public String getLockingTime() {
        return lockingTime;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressCompanyCom() {
        return expressCompanyCom;
    }

    /**
     * Returns the field named getTime, which starts null, unlike the other time strings that start
     * as "".
     */
    public String getGetTime() {
        return getTime;
    }

    /**
     * The setters accept null and overwrite the "" default, so after setAddress(null) getAddress
     * returns null.
     */
    public void setAddress(String address) {
        this.address = address;
    }
    public void setArea(String area) {
        this.area = area;
    }
    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }
    public void setBuyerAddressId(int buyerAddressId) {
        this.buyerAddressId = buyerAddressId;
    }
    public void setAllReduceMoney(double allReduceMoney) {
        this.allReduceMoney = allReduceMoney;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setCustId(int custId) {
        this.custId = custId;
    }
    public void setEvalTime(String evalTime) {
        this.evalTime = evalTime;
    }
    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }
    public void setExpressMoney(double expressMoney) {
        this.expressMoney = expressMoney;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setMoney(double money) {
        this.money = money;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public void setState(int state) {
        this.state = state;
    }
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }
    public void setProvince(String province) {
        this.province = province;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setCalculationExpressMoney(double calculationExpressMoney) {
        this.calculationExpressMoney = calculationExpressMoney;
    }

    public void setCouponCustExpressId(int couponCustExpressId) {
        this.couponCustExpressId = couponCustExpressId;
    }

    public void setCouponCustId(int couponCustId) {
        this.couponCustId = couponCustId;
    }

    public void setCouponExpressMoney(double couponExpressMoney) {
        this.couponExpressMoney = couponExpressMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCrossStoreReduceMoney(double crossStoreReduceMoney) {
        this.crossStoreReduceMoney = crossStoreReduceMoney;
    }

    public void setExpressCompanyCom(String expressCompanyCom) {
        this.expressCompanyCom = expressCompanyCom;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setLockingTime(String lockingTime) {
        this.lockingTime = lockingTime;
    }

    public void setPayNumber(int payNumber) {
        this.payNumber = payNumber;
    }

    /**
     * payWay is a String here with default "", not an int code.
     */
    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setRedPacketMoney(double redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public void setReductionIds(String reductionIds) {
        this.reductionIds = reductionIds;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStoreReduceMoney(double storeReduceMoney) {
        this.storeReduceMoney = storeReduceMoney;
    }

    public void setType(int type) {
        this.type = type;
    }
}
