package com.seltavo.yuanwuyou.bean;

/**
 * Section of the goods detail list; type picks the section layout.
 */
public class DetailsBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
