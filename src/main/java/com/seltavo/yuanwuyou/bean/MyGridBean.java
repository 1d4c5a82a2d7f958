package com.seltavo.yuanwuyou.bean;

/**
 * Grid entry of the "my" page: icon resource and title.
 */
public class MyGridBean {

    private int img;
    private String name;

    public MyGridBean(int img, String name) {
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
