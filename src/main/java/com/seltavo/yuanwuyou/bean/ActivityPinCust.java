/*
 * Serializable record of one participant in a group purchase: a customer id, a nickname, the
 * avatar string touxiang, the group order id and a time kept as text. ActivityPinInfo holds a list
 * of these.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

public class ActivityPinCust implements Serializable {

    // 拼购购买客户ID
    private int custIdPin;

    // 用户昵称
    private String nickname;

    // 拼购活动ID
    private int pinOrderId;

    // 拼购时间
    private String pinTime;

    // 用户头像
    private String touxiang;

    public int getCustIdPin() {
        return custIdPin;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPinOrderId() {
        return pinOrderId;
    }

    /**
     * Returns the time exactly as it was stored; nothing here parses it or checks its format.
     */
    public String getPinTime() {
        return pinTime;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setCustIdPin(int custIdPin) {
        this.custIdPin = custIdPin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPinOrderId(int pinOrderId) {
        this.pinOrderId = pinOrderId;
    }

    public void setPinTime(String pinTime) {
        this.pinTime = pinTime;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }
}
