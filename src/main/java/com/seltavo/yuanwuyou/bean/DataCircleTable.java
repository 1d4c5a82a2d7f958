/*
 * Immutable pair of a drawable resource id and a label, set once in the constructor and read
 * through the two getters.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * Category grid cell: image resource and name.
 */
public class DataCircleTable implements Serializable {

    private int image;
    private String name;

    public DataCircleTable(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
