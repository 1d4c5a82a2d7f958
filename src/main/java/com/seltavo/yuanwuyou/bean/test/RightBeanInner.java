package com.seltavo.yuanwuyou.bean.test;

/**
 * Category cell of the classification page: icon resource and name.
 */
public class RightBeanInner {

    private int icon;
    private String name;

    public RightBeanInner(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
