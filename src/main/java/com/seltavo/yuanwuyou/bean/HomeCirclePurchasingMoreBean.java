/*
 * Extends TypeBaseBean with a list of CirclePurchasingMoreBean items, reachable both as the public
 * field and through accessors.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 拼团活动 更多
 *
 */
public class HomeCirclePurchasingMoreBean extends TypeBaseBean {

    public List<CirclePurchasingMoreBean> moreBeans;

    public List<CirclePurchasingMoreBean> getMoreBeans() {
        return moreBeans;
    }

    public void setMoreBeans(List<CirclePurchasingMoreBean> moreBeans) {
        this.moreBeans = moreBeans;
    }
}
