package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One goods tab of the home page: tab name, icon resource and its goods.
 */
public class DataGoods implements Serializable {

    private String name;
    private int image;
    public List<GoodBean> mGoodBeanList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setmGoodBeanList(List<GoodBean> mGoodBeanList) {
        this.mGoodBeanList = mGoodBeanList;
    }
}
