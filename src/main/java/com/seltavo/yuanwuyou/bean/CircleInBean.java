package com.seltavo.yuanwuyou.bean;

/**
 * Goods promoted inside a circle: image resource and name.
 */
public class CircleInBean {

    private int img;
    private String name;

    public CircleInBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
