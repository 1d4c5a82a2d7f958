/*
 * Pairs a time string with a list of ShopTimeData items, both stored as given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataHistoryGoods {
    /**
     * Plain text; nothing here parses or checks it.
     */
    private String time;
    private List<ShopTimeData> mShopTimeDataList;

    public String getTime() {
        return time;
    }

    public List<ShopTimeData> getmShopTimeDataList() {
        return mShopTimeDataList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Keeps the caller's list reference; null is accepted.
     */
    public void setmShopTimeDataList(List<ShopTimeData> mShopTimeDataList) {
        this.mShopTimeDataList = mShopTimeDataList;
    }
}
