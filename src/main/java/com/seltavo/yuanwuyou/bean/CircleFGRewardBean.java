/*
 * Holds the reward category's item list as FGRewardBean entries; the list field is public, so
 * callers can bypass the accessors.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 圈子分类中 悬赏（分类）  测试数据
 */
public class CircleFGRewardBean extends TypeBaseBean {

    public List<FGRewardBean> mFGRewardBeanList;

    public List<FGRewardBean> getmFGRewardBeanList() {
        return mFGRewardBeanList;
    }

    public void setmFGRewardBeanList(List<FGRewardBean> mFGRewardBeanList) {
        this.mFGRewardBeanList = mFGRewardBeanList;
    }
}
