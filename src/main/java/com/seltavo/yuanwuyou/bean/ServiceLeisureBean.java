/*
 * Serializable holder of one category name, set through the constructor and never changed.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * Leisure service category name.
 */
public class ServiceLeisureBean implements Serializable {

    private String name;

    public ServiceLeisureBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
