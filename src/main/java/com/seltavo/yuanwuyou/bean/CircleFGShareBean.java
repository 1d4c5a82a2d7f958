/*
 * Holds the share category's item list as FGShareBean entries; the list field is public, so
 * callers can bypass the accessors.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 圈子分类中 分享（分类）  测试数据
 */
public class CircleFGShareBean extends TypeBaseBean {

    public List<FGShareBean> mFGShareBeanList;

    public List<FGShareBean> getmFGShareBeanList() {
        return mFGShareBeanList;
    }

    public void setmFGShareBeanList(List<FGShareBean> mFGShareBeanList) {
        this.mFGShareBeanList = mFGShareBeanList;
    }
}
