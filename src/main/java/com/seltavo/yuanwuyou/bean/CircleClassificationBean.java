/*
 * Bundles the four category payloads of the circle classification view, one field per category,
 * each null until its setter runs. The TYPE constants 100 to 400 give each category a distinct int
 * tag, but the class never reads them itself, so code outside must pick the getter that matches a
 * tag.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * 圈子分类 分类数据对象
 */
public class CircleClassificationBean {
    /**
     * Only the field for the chosen category needs to be set; the other three may stay null.
     */
    private CircleFGCircleBean mFGCircleBean;
    private CircleFGShopBean mFGShopBean;
    private CircleFGRewardBean mFGRewardBean;
    private CircleFGShareBean mFGShareBean;

    public static final int TYPE_CIRCLE = 100;            //圈子
    public static final int TYPE_REWARD = 200;            //悬赏
    public static final int TYPE_SHOP = 300;              //配货
    public static final int TYPE_SHARE = 400;             //分享

    public CircleFGCircleBean getmFGCircleBean() {
        return mFGCircleBean;
    }

    public CircleFGRewardBean getmFGRewardBean() {
        return mFGRewardBean;
    }

    public CircleFGShareBean getmFGShareBean() {
        return mFGShareBean;
    }

    public CircleFGShopBean getmFGShopBean() {
        return mFGShopBean;
    }

    public void setmFGCircleBean(CircleFGCircleBean mFGCircleBean) {
        this.mFGCircleBean = mFGCircleBean;
    }

    public void setmFGRewardBean(CircleFGRewardBean mFGRewardBean) {
        this.mFGRewardBean = mFGRewardBean;
    }

    public void setmFGShareBean(CircleFGShareBean mFGShareBean) {
        this.mFGShareBean = mFGShareBean;
    }

    public void setmFGShopBean(CircleFGShopBean mFGShopBean) {
        this.mFGShopBean = mFGShopBean;
    }
}
