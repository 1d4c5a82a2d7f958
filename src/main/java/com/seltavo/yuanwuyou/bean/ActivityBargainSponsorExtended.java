/*
 * Serializable holder of bargain figures: two amounts as doubles, two counts as ints and a status
 * string. Each sits behind a plain getter and setter that does no checking.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be put into a Bundle or Intent extra and be written
 * with Java serialization.
 */
public class ActivityBargainSponsorExtended implements Serializable {

    // 砍价剩余金额
    private double balanceAmount;

    // 帮助砍价金额
    private double hasBargainAmount;

    // 已经砍价数量
    private int hasBargainNum;

    /**
     * Like the other counts, this stays 0 until it is set.
     */
    private int hasSponsorBargainNum;

    // 进度状态
    private String status;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public double getHasBargainAmount() {
        return hasBargainAmount;
    }

    public int getHasBargainNum() {
        return hasBargainNum;
    }

    public int getHasSponsorBargainNum() {
        return hasSponsorBargainNum;
    }

    public String getStatus() {
        return status;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setHasBargainAmount(double hasBargainAmount) {
        this.hasBargainAmount = hasBargainAmount;
    }

    public void setHasBargainNum(int hasBargainNum) {
        this.hasBargainNum = hasBargainNum;
    }

    public void setHasSponsorBargainNum(int hasSponsorBargainNum) {
        this.hasSponsorBargainNum = hasSponsorBargainNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
