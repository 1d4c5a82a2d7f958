/*
 * Extends TypeBaseBean with a title and a list of CircleRightHeaderBean entries, both held exactly
 * as given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataCircleCreate extends TypeBaseBean{
    private String title;
    /**
     * Package-private, unlike title, so code in this package can reach it without the accessors.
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
