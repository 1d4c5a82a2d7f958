/*
 * Search section for stores, extending TypeBaseBean. It carries a title plus two lists:
 * SearchAllShopBean rows in data and StoreListPageBean items in storeListPageBean.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class SearchStoreBean extends TypeBaseBean {


    /**
     * title : 商铺
     * data : [{"productPicImg":1,"productSkuName":"本周圈聊之老婆你去那了-- 常州花样","shopDay":6,"shopNum":6,"score":"959"},{"productPicImg":1,"productSkuName":"本周圈聊之老婆你去那了-- 常州花样","shopDay":6,"shopNum":6,"score":"959"},{"productPicImg":1,"productSkuName":"本周圈聊之老婆你去那了-- 常州花样","shopDay":6,"shopNum":6,"score":"959"},{"productPicImg":1,"productSkuName":"本周圈聊之老婆你去那了-- 常州花样","shopDay":6,"shopNum":6,"score":"959"}]
     */

    private String title;
    /**
     * Matches the data array in the Javadoc sample; public and null until assigned.
     */
    public List<SearchAllShopBean> data;
    /**
     * Separate from data; the two lists are set and read independently, and no code here keeps
     * them in step.
     */
    public List<StoreListPageBean> storeListPageBean;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SearchAllShopBean> getData() {
        return data;
    }

    public void setData(List<SearchAllShopBean> data) {
        this.data = data;
    }

    public List<StoreListPageBean> getStoreListPageBean() {
        return storeListPageBean;
    }

    public void setStoreListPageBean(List<StoreListPageBean> storeListPageBean) {
        this.storeListPageBean = storeListPageBean;
    }


}
