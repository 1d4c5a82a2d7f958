/*
 * Immutable value holder for one VIP card offer; every field is set by the single constructor and
 * only read afterwards.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * VIP card offer: icon resource, card name, price, discount and state (0 or 1, picks the style).
 */
public class DataVIPPreferential {

    private int img;
    private String name;
    /**
     * Both prices are display strings, so no arithmetic is done on them here.
     */
    private String price;
    private String priceYH;
    /**
     * Kept as a plain int; nothing here checks that it is 0 or 1.
     */
    private int state;

    public DataVIPPreferential(int img, String name, String price, String priceYH, int state) {
        this.img = img;
        this.name = name;
        this.price = price;
        this.priceYH = priceYH;
        this.state = state;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceYH() {
        return priceYH;
    }

    public int getState() {
        return state;
    }
}
