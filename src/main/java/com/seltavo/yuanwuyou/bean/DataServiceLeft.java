/*
 * A title and a list of TypeFamily items, filled after construction through setters that keep the
 * values as given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 获取模块的左 右 title 内容
 */
public class DataServiceLeft {
    private String title;
    private List<TypeFamily> mTypeFamilyList;

    /**
     * Explicit no-argument constructor; it leaves title and the list null until the setters run.
     */
    public DataServiceLeft() {
    }

    public String getTitle() {
        return title;
    }

    public List<TypeFamily> getmTypeFamilyList() {
        return mTypeFamilyList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmTypeFamilyList(List<TypeFamily> mTypeFamilyList) {
        this.mTypeFamilyList = mTypeFamilyList;
    }
}
