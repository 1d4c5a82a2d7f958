/*
 * Extends TypeBaseBean with a list of ShopTimeData, the same element type and field name that
 * HomeBase uses for its mShopTimeDataList.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 厂家限时一口价
 *
 */
public class HomeFactoryPriceBean extends TypeBaseBean {

    public List<ShopTimeData> mShopTimeDataList;

    public List<ShopTimeData> getmShopTimeDataList() {
        return mShopTimeDataList;
    }

    public void setmShopTimeDataList(List<ShopTimeData> mShopTimeDataList) {
        this.mShopTimeDataList = mShopTimeDataList;
    }
}
