package com.seltavo.yuanwuyou.bean;

/**
 * Left menu tab of a circle page: position id and title.
 */
public class CircleLeftMenuBean {

    public int mId;
    public String mTitle;

    public CircleLeftMenuBean(int id, String title) {
        mId = id;
        mTitle = title;
    }
}
