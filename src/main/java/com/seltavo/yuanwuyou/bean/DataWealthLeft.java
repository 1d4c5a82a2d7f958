/*
 * A title with a list of TypeFamily items, both set and returned as given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 财商模块总的数据
 */
public class DataWealthLeft {
    private String title;
    private List<TypeFamily> mTypeFamilyList;

    public String getTitle() {
        return title;
    }

    public List<TypeFamily> getmTypeFamilyList() {
        return mTypeFamilyList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the caller's list itself, not a copy; null is accepted and returned unchanged.
     */
    public void setmTypeFamilyList(List<TypeFamily> mTypeFamilyList) {
        this.mTypeFamilyList = mTypeFamilyList;
    }
}
