/*
 * Pairs an Integer img with a list of CircleVIPBean items. img is boxed, so it stays null until
 * setImg is called.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataCircleVIP {
    private Integer img;
    private List<CircleVIPBean> data;

    public List<CircleVIPBean> getData() {
        return data;
    }

    public Integer getImg() {
        return img;
    }

    public void setData(List<CircleVIPBean> data) {
        this.data = data;
    }

    public void setImg(Integer img) {
        this.img = img;
    }
}
