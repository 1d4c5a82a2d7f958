/*
 * Stores one reward entry: user name, circle, reward text, content, time and price. A single
 * constructor fills it, and afterwards only setters change it.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * Class: 悬赏的种类
 */
public class DetalisRewardBean {

    private String name;//用户名
    private String circle;//圈子
    private String rewarding;//悬赏文
    private String content;//悬赏内容
    private String time;//悬赏时间
    /**
     * A binary double, so decimal amounts such as 0.1 are not exact; summing or formatting many
     * prices can show rounding residue.
     */
    private double price;//悬赏价格;

    /**
     * The order is content, name, circle, time, price, rewarding, which differs from the field
     * order; four String parameters let swapped arguments compile unnoticed.
     */
    public DetalisRewardBean(String content, String name, String circle, String time, double price,String rewarding) {
        this.content = content;
        this.name = name;
        this.circle = circle;
        this.time = time;
        this.price = price;
        this.rewarding = rewarding;
    }

    public String getCircle() {
        return circle;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getRewarding() {
        return rewarding;
    }

    public String getTime() {
        return time;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRewarding(String rewarding) {
        this.rewarding = rewarding;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
