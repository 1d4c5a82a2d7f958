/*
 * Immutable holder of a circle's picture resource id, its name and a display count text, all fixed
 * at construction.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * A circle: image resource, name and member count text (e.g. "5.3W网友").
 */
public class DataCircle implements Serializable {

    private int image;
    private String name;
    private String number;

    /**
     * Circles built without a count get an empty string as their number, not null.
     */
    public DataCircle(int image, String name) {
        this(image, name, "");
    }

    public DataCircle(int image, String name, String number) {
        this.image = image;
        this.name = name;
        this.number = number;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
