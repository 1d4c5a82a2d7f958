/*
 * Immutable training topic entry holding a name and an int type.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * Training topic: name and type (1 marks it hot).
 */
public class TrainingBean implements Serializable {

    private String name;
    private int type;

    /**
     * Leaves type at its default 0, so topics built this way are not marked hot.
     */
    public TrainingBean(String name) {
        this.name = name;
    }

    public TrainingBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
