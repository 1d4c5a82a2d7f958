/*
 * Pairs a time string with a list of SearchAllActivityBean items, both set and returned exactly as
 * given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataHistoryActivity {
    /**
     * Plain text; it is never parsed or checked here.
     */
    private String time;
    private List<SearchAllActivityBean> mSearchAllActivityBeanList;

    public String getTime() {
        return time;
    }

    public List<SearchAllActivityBean> getmSearchAllActivityBeanList() {
        return mSearchAllActivityBeanList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Keeps the caller's list itself; null is accepted.
     */
    public void setmSearchAllActivityBeanList(List<SearchAllActivityBean> mSearchAllActivityBeanList) {
        this.mSearchAllActivityBeanList = mSearchAllActivityBeanList;
    }
}
