/*
 * Middle level of the drug list: a type label and its DrugItemBean entries, plus whatever fields
 * ExampleBaseBean adds.
 */
package com.seltavo.yuanwuyou.bean.test;

import java.util.List;

public class DrugListBean extends ExampleBaseBean {

    private String type;

   private List<DrugItemBean> mList;

    public String getType() {
        return type;
    }

    public List<DrugItemBean> getmList() {
        return mList;
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setmList(List<DrugItemBean> mList) {
        this.mList = mList;    }
}
