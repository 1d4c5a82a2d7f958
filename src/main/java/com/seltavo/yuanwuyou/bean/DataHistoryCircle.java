/*
 * Pairs a time string with a list of SearchAllCircleBean items, both kept exactly as given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataHistoryCircle {
    /**
     * Plain text; it is never parsed or validated here.
     */
    private String time;
    private List<SearchAllCircleBean> mSearchAllCircleBeanList;

    public String getTime() {
        return time;
    }

    public List<SearchAllCircleBean> getmSearchAllCircleBeanList() {
        return mSearchAllCircleBeanList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stores the given list reference; null is accepted.
     */
    public void setmSearchAllCircleBeanList(List<SearchAllCircleBean> mSearchAllCircleBeanList) {
        this.mSearchAllCircleBeanList = mSearchAllCircleBeanList;
    }
}
