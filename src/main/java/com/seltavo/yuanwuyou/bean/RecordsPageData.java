/*
 * Groups a list of CollectRecordsBean entries under one time string. Both fields are null until
 * set, and the getter returns the stored list, not a copy.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

//浏览，搜索
public class RecordsPageData {

    private String time;
    private List<CollectRecordsBean> collectRecordPageVoList;

    public List<CollectRecordsBean> getCollectRecordPageVoList() {
        return collectRecordPageVoList;
    }

    public String getTime() {
        return time;
    }

    public void setCollectRecordPageVoList(List<CollectRecordsBean> collectRecordPageVoList) {
        this.collectRecordPageVoList = collectRecordPageVoList;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
