package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * One property of a goods item (for example its material) with its value.
 */
public class GoodsPropertyBean implements Serializable {

    private String propertyName;
    private String propertyValue;

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }
}
