/*
 * Carries a titled group with a count and a list of CircleInBean items, plus whatever TypeBaseBean
 * supplies. num is stored separately and is not taken from the list's size.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class ToPromoteInCircleBean extends TypeBaseBean{
    private String title; //(string, optional): 分类标题 ,
    private int num ;//(integer, optional): 商品数量 ,
    /**
     * Public as well as having accessors, so it can be replaced directly, and setData keeps the
     * caller's list reference as is.
     */
    public List<CircleInBean> data;

    public List<CircleInBean> getData() {
        return data;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<CircleInBean> data) {
        this.data = data;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
