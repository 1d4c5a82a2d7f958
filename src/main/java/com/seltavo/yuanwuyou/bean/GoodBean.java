package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * Goods cell of a home goods tab: name, price text and image resource.
 */
public class GoodBean implements Serializable {

    private String name;
    private String price;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
