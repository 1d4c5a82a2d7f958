/*
 * Serializable record of one shipping template: id, a type code, an express code, a free value,
 * goods address, send time, name and update time. Setters store each value as given, with no
 * validation.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * 快递模板
 *
 */
public class ExpressTemplateBean implements Serializable{

    /**
     * express and type are int codes whose meanings are not defined here; a value that is never
     * set reads as 0.
     */
    private int express;
    /**
     * A double, so decimal amounts may not be stored exactly.
     */
    private double free;
    private String goodsAddress;
    private int id;
    private String name;
    private String sendTime;
    private int type;
    private String updateTime;

    public int getExpress() {
        return express;
    }

    public double getFree() {
        return free;
    }

    public String getGoodsAddress() {
        return goodsAddress;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setExpress(int express) {
        this.express = express;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public void setGoodsAddress(String goodsAddress) {
        this.goodsAddress = goodsAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
