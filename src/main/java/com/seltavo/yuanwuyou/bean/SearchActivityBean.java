/*
 * Pairs a section title with a list of SearchAllActivityBean rows for search results, extending
 * TypeBaseBean. The Javadoc sample shows the JSON shape: a title string and a data array of
 * activity objects.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class SearchActivityBean extends TypeBaseBean {

    /**
     * title : 活动
     * data : [{"productPicImg":1,"productSkuName":"本周圈聊之老婆你去那了-- 常州花样","activitName":"永久会员","activitTime":"5月2日","activityNum":6},{"productPicImg":1,"productSkuName":"本周圈聊之老婆你去那了-- 常州花样","activitName":"永久会员","activitTime":"5月2日","activityNum":6},{"productPicImg":1,"productSkuName":"本周圈聊之老婆你去那了-- 常州花样","activitName":"永久会员","activitTime":"5月2日","activityNum":6},{"productPicImg":1,"productSkuName":"本周圈聊之老婆你去那了-- 常州花样","activitName":"永久会员","activitTime":"5月2日","activityNum":6}]
     */

    private String title;
    /**
     * Public as well as exposed through getData and setData, so callers may read or replace the
     * list directly; it stays null until set.
     */
    public List<SearchAllActivityBean> data;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SearchAllActivityBean> getData() {
        return data;
    }

    public void setData(List<SearchAllActivityBean> data) {
        this.data = data;
    }

}
