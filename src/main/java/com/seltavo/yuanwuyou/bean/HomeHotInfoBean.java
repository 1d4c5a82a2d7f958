/*
 * Extends TypeBaseBean with two parallel lists of strings for tabs and contents. Nothing here
 * keeps their lengths equal, so any pairing by index is left to callers.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 热点信息
 *
 */
public class HomeHotInfoBean extends TypeBaseBean {
    //tab
    public List<String> mTabList;
    //content
    public List<String> mContentList;

    public List<String> getmContentList() {
        return mContentList;
    }

    public List<String> getmTabList() {
        return mTabList;
    }

    public void setmContentList(List<String> mContentList) {
        this.mContentList = mContentList;
    }

    public void setmTabList(List<String> mTabList) {
        this.mTabList = mTabList;
    }
}
