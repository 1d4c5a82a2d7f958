/*
 * A title and a list of TypeEducation items, filled after construction through setters that store
 * the values as given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 服务模块的 右 title 内容
 */
public class DataServiceRight {
    private String title;
    private List<TypeEducation> mTypeEducationList;

    /**
     * Explicit no-argument constructor; title and the list stay null until set.
     */
    public DataServiceRight() {
    }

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
     * Stores the caller's list reference; null is accepted.
     */
    public void setmTypeEducationList(List<TypeEducation> mTypeEducationList) {
        this.mTypeEducationList = mTypeEducationList;
    }
}
