/*
 * A title paired with a list of TypeFamily items. The setters store what they receive, and each
 * getter returns that same reference.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 服务的 资本 左右分开显示的标题和内容
 */
public class DataServiceCapital {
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
     * Stores the caller's list itself, so later edits to it show through the getter; null is
     * accepted.
     */
    public void setmTypeFamilyList(List<TypeFamily> mTypeFamilyList) {
        this.mTypeFamilyList = mTypeFamilyList;
    }
}
