/*
 * Carries the customer id and goods id, both as Strings, that pick which product detail to fetch
 * for which user.
 */
package com.seltavo.yuanwuyou.bean;

//获取商品详情页的数据
//传递客户id和商品id
public class GoodsDesBean {

    private String custId;//{客户id}

    public String getCustId() {
        return custId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Declared after the accessors, which has no effect on them.
     */
    private String goodsId;//{商品id}

}
