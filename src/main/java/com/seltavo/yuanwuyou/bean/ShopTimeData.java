/*
 * Holds one shop item's display values: an image value, name, price and killPrice as Strings, and
 * num, numPeople and numOrder counts. Four constructors fill different subsets and leave the
 * remaining fields at their defaults, and setters can change any of these values later.
 */
package com.seltavo.yuanwuyou.bean;

public class ShopTimeData {

    private Integer img;
    private String name;
    /**
     * Prices are Strings, so they are shown as given and must be parsed before any arithmetic.
     */
    private String price;

    private String killPrice;
    private int num;
    private int numPeople;

    private int numOrder;
    private String shuoming;

    /**
     * Empty constructor: every field starts as null or 0 until setters run.
     */
    public ShopTimeData() {
    }

    /**
     * Sets only img, price and numPeople; name, killPrice, num and numOrder keep their defaults.
     */
    public ShopTimeData(Integer img, String price, int numPeople) {
        this.img = img;
        this.price = price;
        this.numPeople = numPeople;
    }

    /**
     * Adds numOrder to the three-value form; name and killPrice stay null.
     */
    public ShopTimeData(Integer img, String price, int numPeople, int numOrder) {
        this.img = img;
        this.price = price;
        this.numPeople = numPeople;
        this.numOrder = numOrder;
    }

    /**
     * Sets name and killPrice along with num, but leaves numPeople and numOrder at 0.
     */
    public ShopTimeData(Integer img, String name, String price, String killPrice, int num) {
        this.img = img;
        this.name = name;
        this.price = price;
        this.killPrice = killPrice;
        this.num = num;

    }

    public Integer getImg() {
        return img;
    }

    public String getKillPrice() {
        return killPrice;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getNumOrder() {
        return numOrder;
    }

    public int getNumPeople() {
        return numPeople;
    }

    public String getPrice() {
        return price;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setKillPrice(String killPrice) {
        this.killPrice = killPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNumOrder(int numOrder) {
        this.numOrder = numOrder;
    }

    public void setNumPeople(int numPeople) {
        this.numPeople = numPeople;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
