package com.seltavo.yuanwuyou.bean;

/**
 * A top-level goods category, shown as a tab on the left.
 */
public class GoodsClassificationLeft {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
