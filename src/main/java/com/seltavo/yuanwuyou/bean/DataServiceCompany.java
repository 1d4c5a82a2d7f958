/*
 * Holds a title and a list of TypeFamily items, each stored and returned unchanged.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataServiceCompany {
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
     * Keeps the caller's list reference; null is accepted.
     */
    public void setmTypeFamilyList(List<TypeFamily> mTypeFamilyList) {
        this.mTypeFamilyList = mTypeFamilyList;
    }
}
