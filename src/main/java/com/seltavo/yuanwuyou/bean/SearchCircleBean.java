/*
 * Search section for circles, extending TypeBaseBean, with a title and a data list of
 * SearchAllCircleBean rows.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class  SearchCircleBean extends TypeBaseBean {

    /**
     * title : 圈子
     * data : [{"productPicImg":1,"productSkuName":"圈子名称-你跟常州去了赌么去了","circleName":"小区名称小区","circleNum":10,"activity":"活动6","article":"文章2","topic":"sajdisadjiasjdoas"},{"productPicImg":1,"productSkuName":"圈子名称-你跟常州去了赌么去了","circleName":"小区名称小区","circleNum":10,"activity":"活动6","article":"文章2","topic":"sajdisadjiasjdoas"},{"productPicImg":1,"productSkuName":"圈子名称-你跟常州去了赌么去了","circleName":"小区名称小区","circleNum":10,"activity":"活动6","article":"文章2","topic":"sajdisadjiasjdoas"}]
     */

    private String title;
    /**
     * Public and also behind getData and setData; null until set. The sample above gives circleNum
     * as a number, though the row class stores it as a String.
     */
    public List<SearchAllCircleBean> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SearchAllCircleBean> getData() {
        return data;
    }

    public void setData(List<SearchAllCircleBean> data) {
        this.data = data;
    }

}
