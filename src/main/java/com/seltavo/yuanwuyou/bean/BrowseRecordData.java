/*
 * Pairs a time string with a list of BrowseRecordBean entries; both are returned as stored and are
 * null until set.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class BrowseRecordData {
    private List<BrowseRecordBean> browseRecordList;
    private String time;

    public List<BrowseRecordBean> getBrowseRecordList() {
        return browseRecordList;
    }

    public String getTime() {
        return time;
    }

    public void setBrowseRecordList(List<BrowseRecordBean> browseRecordList) {
        this.browseRecordList = browseRecordList;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
