/*
 * Serializable rule row linked to a template through expressTemplateId. It holds a first count
 * with its money, a next count with its money, and a provinces string. The values are only stored
 * here; no fee is computed from them in this class.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * 快递模板运费
 *
 */
public class ExpressTemplateMoneyBean implements Serializable{

    /**
     * Matches the id of an ExpressTemplateBean by value; nothing here checks that the template
     * exists.
     */
    private int expressTemplateId;
    /**
     * The money fields are doubles, so fee sums built from them can carry small rounding residue.
     */
    private double firstMoney;
    private int firstNum;
    private int id;
    private double nextMoney;
    private int nextNum;
    /**
     * A single String; its format for listing provinces is not defined in this class.
     */
    private String provinces;
    private String updateTime;

    public int getExpressTemplateId() {
        return expressTemplateId;
    }

    public double getFirstMoney() {
        return firstMoney;
    }

    public int getFirstNum() {
        return firstNum;
    }

    public int getId() {
        return id;
    }

    public double getNextMoney() {
        return nextMoney;
    }

    public int getNextNum() {
        return nextNum;
    }

    public String getProvinces() {
        return provinces;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setExpressTemplateId(int expressTemplateId) {
        this.expressTemplateId = expressTemplateId;
    }

    public void setFirstMoney(double firstMoney) {
        this.firstMoney = firstMoney;
    }

    public void setFirstNum(int firstNum) {
        this.firstNum = firstNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNextMoney(double nextMoney) {
        this.nextMoney = nextMoney;
    }

    public void setNextNum(int nextNum) {
        this.nextNum = nextNum;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
