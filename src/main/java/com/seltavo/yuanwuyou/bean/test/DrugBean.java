/*
 * Top level of a nested drug list: a titled group whose mList holds DrugListBean categories, each
 * of which holds DrugItemBean entries.
 */
package com.seltavo.yuanwuyou.bean.test;

import java.util.List;

public class DrugBean {
    private String title;
   private List<DrugListBean> mList;

    public String getTitle() {
        return title;
    }

    public List<DrugListBean> getmList() {
        return mList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmList(List<DrugListBean> mList) {
        this.mList = mList;
    }
}
