/*
 * Immutable grid cell data pairing a title with a drawable resource id; both values are fixed by
 * the constructor.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * Service type grid cell: title and image resource.
 */
public class TypeFamily implements Serializable {

    private String title;
    private int img;

    public TypeFamily(String title, int img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
