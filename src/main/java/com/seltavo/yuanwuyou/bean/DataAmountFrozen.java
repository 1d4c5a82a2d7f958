/*
 * Holds one row of the frozen account: a named entry with its time, amount and resulting balance,
 * plus an account total and a state code. There are two constructors for the two uses, and each
 * leaves the fields it does not take at their defaults.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * description: 冻结账户
 */

public class DataAmountFrozen {
    private int account;        //账户剩余金额
    private String name;        //消息名称
    private String time;        //入账时间
    private String price;       //金额
    private String balance;     //入账后剩余的金额
    private int state;          // 0 待入账，1 已入账  2 已提现

    /**
     * Leaves state at 0, which by the field's comment means pending entry.
     */
    public DataAmountFrozen(int account, String name, String time, String price, String balance) {
        this.account = account;
        this.name = name;
        this.time = time;
        this.price = price;
        this.balance = balance;
    }

    /**
     * Leaves account at 0 and balance null. A state outside 0, 1 and 2 is stored without any
     * check.
     */
    public DataAmountFrozen(String name, String time, String price, int state) {
        this.name = name;
        this.time = time;
        this.price = price;
        this.state = state;
    }

    public int getAccount() {
        return account;
    }

    public String getBalance() {
        return balance;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
