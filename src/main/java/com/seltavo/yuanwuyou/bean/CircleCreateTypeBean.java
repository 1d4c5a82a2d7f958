/*
 * Carries one entry for the group chat start screen: a create payload, a join payload and a
 * CircleNavigationJionBean, each null until set. The TYPE constants tag the entry kind, but
 * nothing in the class ties a tag to a field, so callers must read the field that matches the tag.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * 发起群聊下  类型对象
 */
public class CircleCreateTypeBean {
    private DataCircleCreate mDataCircleCreate; //创建圈子
    private DataCircleJoin mDataCircleJoin;     //加入圈子
    /**
     * Shares its type with the joined section of CircleNavigationBean.
     */
    private CircleNavigationJionBean mJionBean; //加入圈子

    public static final int TYPE_INTERSST = 100;            //圈子
    public static final int TYPE_CREATE = 200;            //创建
    public static final int TYPE_JOIN = 300;              //加入

    public DataCircleCreate getmDataCircleCreate() {
        return mDataCircleCreate;
    }

    public DataCircleJoin getmDataCircleJoin() {
        return mDataCircleJoin;
    }

    public CircleNavigationJionBean getmJionBean() {
        return mJionBean;
    }

    public void setmDataCircleCreate(DataCircleCreate mDataCircleCreate) {
        this.mDataCircleCreate = mDataCircleCreate;
    }

    public void setmDataCircleJoin(DataCircleJoin mDataCircleJoin) {
        this.mDataCircleJoin = mDataCircleJoin;
    }

    public void setmJionBean(CircleNavigationJionBean mJionBean) {
        this.mJionBean = mJionBean;
    }
}
