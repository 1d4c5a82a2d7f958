package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * One page of bargain goods: total count and the goods on it.
 */
public class CollectRecordBean {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }
}
