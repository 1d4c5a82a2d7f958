/*
 * Groups a goods list, one shipping template and its rule list into a single Serializable object.
 * The fields are public, so code can read or write them directly and skip the accessors.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 快递模板和
 *
 */
public class ExpressTemplate implements Serializable{

    /**
     * 商品列表
     */
    public List<CartItemProduct> goodsList;
    /**
     * 快递模板
     */

    public ExpressTemplateBean expressTemplate;
    /**
     * 快递模板规则
     */

    public List<ExpressTemplateMoneyBean> expressTemplateMoneyList;


    /**
     * Serializing this object succeeds only if the list and its elements are serializable too;
     * ExpressTemplateBean and ExpressTemplateMoneyBean both implement Serializable, and
     * CartItemProduct must as well.
     */
    public List<CartItemProduct> getGoodsList() {
        return goodsList;
    }

    public ExpressTemplateBean getExpressTemplate() {
        return expressTemplate;
    }

    public List<ExpressTemplateMoneyBean> getExpressTemplateMoneyList() {
        return expressTemplateMoneyList;
    }

    public void setGoodsList(List<CartItemProduct> goodsList) {
        this.goodsList = goodsList;
    }

    public void setExpressTemplate(ExpressTemplateBean expressTemplate) {
        this.expressTemplate = expressTemplate;
    }

    public void setExpressTemplateMoneyList(List<ExpressTemplateMoneyBean> expressTemplateMoneyList) {
        this.expressTemplateMoneyList = expressTemplateMoneyList;
    }
}
