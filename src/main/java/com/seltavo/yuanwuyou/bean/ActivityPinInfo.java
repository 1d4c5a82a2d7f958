/*
 * Serializable summary of one group purchase: the shop id, two participant counts, the lowest
 * price and the list of ActivityPinCust entries. Each field has a plain accessor pair.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityPinInfo implements Serializable {

    // 拼购购买客户列表
    private List<ActivityPinCust> activityPinCustVoList;

    // 拼购最低价格
    private double minPricePin;

    // 拼购人数
    private int pinNum;

    // 商品ID
    private int pinShopId;

    // 拼购成功人数
    private int pinSucceedNum;

    /**
     * Returns the stored list itself, not a copy, and null until a list is set, so callers should
     * check it before iterating.
     */
    public List<ActivityPinCust> getActivityPinCustVoList() {
        return activityPinCustVoList;
    }

    public double getMinPricePin() {
        return minPricePin;
    }

    public int getPinNum() {
        return pinNum;
    }

    public int getPinShopId() {
        return pinShopId;
    }

    public int getPinSucceedNum() {
        return pinSucceedNum;
    }

    /**
     * Stores the reference that is passed in, so later changes to that list show through this
     * object.
     */
    public void setActivityPinCustVoList(List<ActivityPinCust> activityPinCustVoList) {
        this.activityPinCustVoList = activityPinCustVoList;
    }

    public void setMinPricePin(double minPricePin) {
        this.minPricePin = minPricePin;
    }

    public void setPinNum(int pinNum) {
        this.pinNum = pinNum;
    }

    public void setPinShopId(int pinShopId) {
        this.pinShopId = pinShopId;
    }

    public void setPinSucceedNum(int pinSucceedNum) {
        this.pinSucceedNum = pinSucceedNum;
    }
}
