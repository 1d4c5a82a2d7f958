/*
 * Holds the distribution category's item list as FGShopBean entries; the list field is public, so
 * callers can bypass the accessors.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 圈子分类中 配货（分类）  测试数据
 */
public class CircleFGShopBean extends TypeBaseBean {

    public List<FGShopBean> mFGShopBeanList;

    public List<FGShopBean> getmFGShopBeanList() {
        return mFGShopBeanList;
    }

    public void setmFGShopBeanList(List<FGShopBean> mFGShopBeanList) {
        this.mFGShopBeanList = mFGShopBeanList;
    }
}
