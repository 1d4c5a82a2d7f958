/*
 * A title paired with a list of TypeFamily items, each stored by its setter and returned by its
 * getter unchanged.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 服务的 职场 左右分开显示的标题和内容
 */
public class DataServiceWorkplace {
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
     * Keeps the caller's list reference, not a copy, so later edits show through; null is
     * accepted.
     */
    public void setmTypeFamilyList(List<TypeFamily> mTypeFamilyList) {
        this.mTypeFamilyList = mTypeFamilyList;
    }
}
