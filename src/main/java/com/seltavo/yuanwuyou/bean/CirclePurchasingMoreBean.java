/*
 * Data of one grid cell, filled by one of two constructors for two kinds of cell. Fields the
 * chosen constructor does not set keep their defaults, null for strings and 0 for num.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * Home group-buy grid cell: name, image resource, price, old price and number of buyers.
 */
public class CirclePurchasingMoreBean {

    private String name;
    private int image;
    private String price;
    private String oldPrice;
    private int num;

    public CirclePurchasingMoreBean(String name, int image, String price, String oldPrice) {
        this.name = name;
        this.image = image;
        this.price = price;
        this.oldPrice = oldPrice;
    }

    /**
     * This form leaves name and oldPrice null, so their getters return null; the other form leaves
     * num at 0.
     */
    public CirclePurchasingMoreBean(int image, String price, int num) {
        this.image = image;
        this.price = price;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public int getNum() {
        return num;
    }
}
