/*
 * Pairs an in-circle and an outside-circle promotion bean, each with its own getter and setter.
 * Both may be set at once, and either may be null, since nothing clears one when the other is set.
 */
package com.seltavo.yuanwuyou.bean;

public class ToPromoteGoodsBean {
    /**
     * Public int tags 100 and 200 for callers, while this class stores no type field of its own.
     */
    public static final int TYPE_GOODS = 100;//商品
    public static final int TYPE_PROMOTE = 200;//推广
    private ToPromoteInCircleBean mToPromoteInCircleBean;
    private ToPromoteOutsideCircleBean mToPromoteOutsideCircleBean;

    public ToPromoteInCircleBean getmToPromoteInCircleBean() {
        return mToPromoteInCircleBean;
    }

    public ToPromoteOutsideCircleBean getmToPromoteOutsideCircleBean() {
        return mToPromoteOutsideCircleBean;
    }

    public void setmToPromoteInCircleBean(ToPromoteInCircleBean bean) {
        this.mToPromoteInCircleBean = bean;
    }

    public void setmToPromoteOutsideCircleBean(ToPromoteOutsideCircleBean bean) {
        this.mToPromoteOutsideCircleBean = bean;
    }
}
