/*
 * Groups cart lines under one store: the store id and name, a customer id, a template id,
 * remainderorder, an express template list and the CartItemProduct list in goods. The fields are
 * public, so callers can read or write them directly as well as through the getters and setters,
 * which do no checks or copying.
 */
package com.seltavo.yuanwuyou.bean;

import com.ocnyang.cartlayout.b.c_2;

import java.io.Serializable;
import java.util.List;

public class CartGoods extends c_2 implements Serializable {
    public int id;
    public int storeId;
    public String storeName;
    public int custId;
    public int templateId;
    public int remainderorder;
    public List<ExpressTemplate> expressTemplateList;
    /**
     * Java serialization of this object succeeds only if the list implementation and every element
     * are serializable; CartItemProduct is.
     */
    public List<CartItemProduct> goods;

    public int getCustId() {
        return custId;
    }

    public List<ExpressTemplate> getExpressTemplateList() {
        return expressTemplateList;
    }

    public List<CartItemProduct> getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public int getRemainderorder() {
        return remainderorder;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setExpressTemplateList(List<ExpressTemplate> expressTemplateList) {
        this.expressTemplateList = expressTemplateList;
    }

    public void setGoods(List<CartItemProduct> goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemainderorder(int remainderorder) {
        this.remainderorder = remainderorder;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
