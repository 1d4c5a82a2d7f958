/*
 * Display item for a goods list: the constructor sets all four values and only getters follow, so
 * an instance never changes. Prices are stored as given, with no rounding or formatting.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * Goods promoted outside the circle: image resource, name, price and the promoter's earning.
 */
public class CircleOutsideBean {

    private int img;
    private String name;
    private double price;
    private double promotePrice;

    public CircleOutsideBean(int img, String name, double price, double promotePrice) {
        this.img = img;
        this.name = name;
        this.price = price;
        this.promotePrice = promotePrice;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getPromotePrice() {
        return promotePrice;
    }
}
