/*
 * Holds the joined navigation section: a title plus a DataCircle list. The list is public and is
 * returned uncopied, so edits made through either path change the bean.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 圈子  导航  加入  测试数据
 */
public class CircleNavigationJionBean extends TypeBaseBean {
    private String title;
    public List<DataCircle> mDataCircle;

    public String getTitle() {
        return title;
    }

    public List<DataCircle> getmDataCircle() {
        return mDataCircle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmDataCircle(List<DataCircle> mDataCircle) {
        this.mDataCircle = mDataCircle;
    }
}
