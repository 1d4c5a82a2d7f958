/*
 * Pairs a title with a list of TypeFamily items, both kept exactly as given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataServiceEnterprise {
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
     * Stores the caller's list, not a copy; null is accepted and returned as is.
     */
    public void setmTypeFamilyList(List<TypeFamily> mTypeFamilyList) {
        this.mTypeFamilyList = mTypeFamilyList;
    }
}
