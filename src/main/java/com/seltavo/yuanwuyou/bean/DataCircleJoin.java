/*
 * Extends TypeBaseBean with a title and a list of CircleRightHeaderBean entries, both kept as
 * given with no validation.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataCircleJoin extends TypeBaseBean{
    private String title;
    /**
     * Package-private, unlike title, so same-package code can read or replace it directly.
     */
    List<CircleRightHeaderBean> data;

    public List<CircleRightHeaderBean> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<CircleRightHeaderBean> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
