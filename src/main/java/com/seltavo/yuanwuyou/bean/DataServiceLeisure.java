/*
 * Pairs a title with a list of ServiceLeisureBean items, both stored and returned without copying
 * or checks.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataServiceLeisure {
    private String title;
    private List<ServiceLeisureBean> mServiceLeisureBeanList;

    public String getTitle() {
        return title;
    }

    public List<ServiceLeisureBean> getmServiceLeisureBeanList() {
        return mServiceLeisureBeanList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter;
     * null is accepted.
     */
    public void setmServiceLeisureBeanList(List<ServiceLeisureBean> mServiceLeisureBeanList) {
        this.mServiceLeisureBeanList = mServiceLeisureBeanList;
    }
}
