/*
 * Extends TypeBaseBean with a list named mShopTimeDataList whose elements are
 * CirclePurchasingMoreBean, not ShopTimeData as in HomeFactoryPriceBean.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 拼团活动 更多
 *
 */
public class HomeHotCirclePurchasingMoreBean extends TypeBaseBean {

    public List<CirclePurchasingMoreBean> mShopTimeDataList;

    public List<CirclePurchasingMoreBean> getmShopTimeDataList() {
        return mShopTimeDataList;
    }

    public void setmShopTimeDataList(List<CirclePurchasingMoreBean> mShopTimeDataList) {
        this.mShopTimeDataList = mShopTimeDataList;
    }
}
