/*
 * Holds the circle category's item list as FGCircleBean entries; the list field is public, so
 * callers can bypass the accessors.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 圈子分类中 圈子（分类）  测试数据
 */
public class CircleFGCircleBean extends TypeBaseBean {

    public List<FGCircleBean> mCircleFGBeanList;

    public List<FGCircleBean> getmCircleFGBeanList() {
        return mCircleFGBeanList;
    }

    public void setmCircleFGBeanList(List<FGCircleBean> mCircleFGBeanList) {
        this.mCircleFGBeanList = mCircleFGBeanList;
    }
}
