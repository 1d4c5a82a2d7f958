/*
 * Immutable row data for a reward news list, filled once by the constructor and read through
 * getters.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * Reward news line: title, text, minutes ago and reward amount.
 */
public class MyXSDTBean {

    private String title;
    private String text;
    /**
     * Age of the entry in whole minutes, not a timestamp.
     */
    private int time;
    /**
     * A double, so amounts such as 0.1 are held only approximately.
     */
    private double price;

    public MyXSDTBean(String title, String text, int time, double price) {
        this.title = title;
        this.text = text;
        this.time = time;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }
}
