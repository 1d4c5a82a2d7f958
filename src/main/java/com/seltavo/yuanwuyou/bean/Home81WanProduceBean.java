/*
 * Extends TypeBaseBean with one list of DataCircleTable items, exposed both as a public field and
 * through accessors.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class Home81WanProduceBean extends TypeBaseBean {

    public List<DataCircleTable> mDataCircle;

    public List<DataCircleTable> getmDataCircle() {
        return mDataCircle;
    }

    public void setmDataCircle(List<DataCircleTable> mDataCircle) {
        this.mDataCircle = mDataCircle;
    }
}
