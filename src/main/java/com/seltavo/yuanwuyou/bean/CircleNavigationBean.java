/*
 * Gathers the four sections of the circle navigation bar: joined, recommended, hot and nearby.
 * Each section is a TypeBaseBean subclass holding a title and a DataCircle list. Fields start null
 * and are filled through the setters. The TYPE constants give each section a distinct int tag,
 * spaced by 100 like the other circle beans, but no method here reads them.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * 圈子  导航栏  测试数据
 */
public class CircleNavigationBean {

    private CircleNavigationJionBean mJionBean;
    private CircleNavigationRecommendBean mRecommendedBean;
    private CircleNavigationHotBean mHotBean;
    private CircleNavigationNearBean mNearBean;

    public static final int TYPE_JION = 100;            //加入的圈子
    public static final int TYPE_RECOMMEND = 200;       //推荐圈子
    public static final int TYPE_HOT = 300;             //热点新鲜
    public static final int TYPE_NEAR = 400;            //附近圈子

    public CircleNavigationHotBean getmHotBean() {
        return mHotBean;
    }

    public CircleNavigationJionBean getmJionBean() {
        return mJionBean;
    }

    public CircleNavigationNearBean getmNearBean() {
        return mNearBean;
    }

    public CircleNavigationRecommendBean getmRecommendedBean() {
        return mRecommendedBean;
    }

    public void setmHotBean(CircleNavigationHotBean mHotBean) {
        this.mHotBean = mHotBean;
    }

    public void setmJionBean(CircleNavigationJionBean mJionBean) {
        this.mJionBean = mJionBean;
    }

    public void setmNearBean(CircleNavigationNearBean mNearBean) {
        this.mNearBean = mNearBean;
    }

    public void setmRecommendedBean(CircleNavigationRecommendBean mRecommendedBean) {
        this.mRecommendedBean = mRecommendedBean;
    }
}
