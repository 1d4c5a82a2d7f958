/*
 * Bundles the detail-page data with its spec/SKU data into one Serializable object so both travel
 * together. Serializing it succeeds only if each of the two referenced objects, when not null, is
 * Serializable as well.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

//商品详情页数据列表传递bean类
public class GoodsInfoPassData implements Serializable{
    private GoodsInfo goodsInfo;
    private GoodsSpecSkuBean goodsSpecSkuBean;
    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public GoodsSpecSkuBean getGoodsSpecSkuBean() {
        return goodsSpecSkuBean;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setGoodsSpecSkuBean(GoodsSpecSkuBean goodsSpecSkuBean) {
        this.goodsSpecSkuBean = goodsSpecSkuBean;
    }
}
