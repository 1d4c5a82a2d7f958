/*
 * Holds one reward card: avatar, nickname, time, button state, owner flag, reward image, reward
 * name, price and claim limit. All of them are given to the constructor and can later be replaced
 * one by one through setters.
 */
package com.seltavo.yuanwuyou.bean;

public class FGRewardBean {
    private Integer image;//头像
    private String name;//用户昵称
    private String time;//时间
    private int btnType;//按钮类型： 1 领取 2 锁定 3 已接受奖励 4 过期 5自己的
    private Integer rewardImg;//类型
    private String rewardName;//悬赏的名称、
    /**
     * A double, so decimal prices such as 0.1 are not stored exactly.
     */
    private double rewardprice;//悬赏价格
    /**
     * A plain count; nothing here compares it with how many users have already claimed.
     */
    private int rewardNum;//领取的悬赏人上限
    private int isQZ;//是不是圈主
    
    /**
     * Takes nine arguments; isQZ is passed fifth, right after btnType, though it is declared last.
     * image and rewardImg are both Integer, so swapping them still compiles.
     */
    public FGRewardBean(Integer image, String name, String time, int btnType, int isQZ, Integer rewardImg, String rewardName, double rewardprice, int rewardNum) {
        this.image = image;
        this.name = name;
        this.time = time;
        this.btnType = btnType;
        this.isQZ = isQZ;
        this.rewardImg = rewardImg;
        this.rewardName = rewardName;
        this.rewardprice = rewardprice;
        this.rewardNum = rewardNum;
    }

    public int getBtnType() {
        return btnType;
    }

    public Integer getImage() {
        return image;
    }

    public int getIsQZ() {
        return isQZ;
    }

    public String getName() {
        return name;
    }

    public Integer getRewardImg() {
        return rewardImg;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public double getRewardprice() {
        return rewardprice;
    }

    public String getTime() {
        return time;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void setIsQZ(int isQZ) {
        this.isQZ = isQZ;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRewardImg(Integer rewardImg) {
        this.rewardImg = rewardImg;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setRewardprice(double rewardprice) {
        this.rewardprice = rewardprice;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
