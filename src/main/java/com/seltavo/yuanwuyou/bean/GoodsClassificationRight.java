package com.seltavo.yuanwuyou.bean;

/**
 * A second- or third-level goods category, shown on the right. img is an OSS object key.
 */
public class GoodsClassificationRight {

    private int id;
    private String name;
    private String img;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
