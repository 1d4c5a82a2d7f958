/*
 * Carries one store's record: id, custId, an atcState code, deposit, name, return address parts
 * with a telephone, send address parts, touxiang, type codes and updateTime. Each field has a
 * plain getter and setter, and the class has only the default constructor, so unset fields read as
 * null or 0. The Javadoc above explains the coded values.
 */
package com.seltavo.yuanwuyou.bean;

public class StoreInfo {

    /**
     * atcState : 1    //店铺状态 1正常 2 锁定 3未认证 4清算中
     * custId : 17
     * deposit : 0
     * id : 49
     * type : 0  //类型 0 平台 1 自营  2 个人
     * type1 : 0 //平台 0 商家 1
     */

    private int atcState;
    private int custId;
    /**
     * Stored as a double, with 0 in the sample; money kept as a double can pick up binary rounding
     * in arithmetic.
     */
    private double deposit;
    private int id;
    private String name;
    /**
     * returnAddress is kept next to separate area, city and province strings and returnTel;
     * nothing here joins or validates them.
     */
    private String returnAddress;
    private String returnAddressArea;
    private String returnAddressCity;
    private String returnAddressProvince;
    private String returnTel;
    /**
     * The send address has the same layout as the return address: a sendAddress string plus area,
     * city and province parts.
     */
    private String sendAddress;
    private String sendAddressArea;
    private String sendAddressCity;
    private String sendAddressProvince;
    private String touxiang;
    /**
     * An int code, while type1 below is a String even though the sample shows it as 0, so compare
     * type1 as text, e.g. "0".equals(getType1()).
     */
    private int type;
    private String type1;
    /**
     * Kept as an unparsed String.
     */
    private String updateTime;

    public int getAtcState() {
        return atcState;
    }

    public int getCustId() {
        return custId;
    }

    public double getDeposit() {
        return deposit;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public String getReturnAddressArea() {
        return returnAddressArea;
    }

    public String getReturnAddressCity() {
        return returnAddressCity;
    }

    public String getReturnAddressProvince() {
        return returnAddressProvince;
    }

    public String getReturnTel() {
        return returnTel;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendAddressArea() {
        return sendAddressArea;
    }

    public String getSendAddressCity() {
        return sendAddressCity;
    }

    public String getSendAddressProvince() {
        return sendAddressProvince;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public int getType() {
        return type;
    }

    public String getType1() {
        return type1;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAtcState(int atcState) {
        this.atcState = atcState;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public void setReturnAddressArea(String returnAddressArea) {
        this.returnAddressArea = returnAddressArea;
    }

    public void setReturnAddressCity(String returnAddressCity) {
        this.returnAddressCity = returnAddressCity;
    }

    public void setReturnAddressProvince(String returnAddressProvince) {
        this.returnAddressProvince = returnAddressProvince;
    }

    public void setReturnTel(String returnTel) {
        this.returnTel = returnTel;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendAddressArea(String sendAddressArea) {
        this.sendAddressArea = sendAddressArea;
    }

    public void setSendAddressCity(String sendAddressCity) {
        this.sendAddressCity = sendAddressCity;
    }

    public void setSendAddressProvince(String sendAddressProvince) {
        this.sendAddressProvince = sendAddressProvince;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
