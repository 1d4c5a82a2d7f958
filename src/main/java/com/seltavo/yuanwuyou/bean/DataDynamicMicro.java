/*
 * Extends TypeBaseBean with day and month strings held alongside a list of DynamicMicroBean items.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataDynamicMicro extends TypeBaseBean{
    /**
     * Both are Strings, so no range is enforced: a month of "13" or an empty day is kept exactly
     * as given.
     */
    private String day, month;
    private List<DynamicMicroBean> mDynamicMicroBeanList;

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public List<DynamicMicroBean> getmDynamicMicroBeanList() {
        return mDynamicMicroBeanList;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Keeps the caller's list reference; null is accepted.
     */
    public void setmDynamicMicroBeanList(List<DynamicMicroBean> mDynamicMicroBeanList) {
        this.mDynamicMicroBeanList = mDynamicMicroBeanList;
    }
}
