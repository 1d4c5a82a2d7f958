/*
 * Pairs a title with a list of TypeEducation items; each setter stores its value as given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 右边的标题和书籍对象
 */
public class DataWealthRight {
    private String title;
    private List<TypeEducation> mTypeEducationList;

    public String getTitle() {
        return title;
    }

    public List<TypeEducation> getmTypeEducationList() {
        return mTypeEducationList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the caller's list reference, so later edits to it show through the getter; null is
     * accepted.
     */
    public void setmTypeEducationList(List<TypeEducation> mTypeEducationList) {
        this.mTypeEducationList = mTypeEducationList;
    }
}
