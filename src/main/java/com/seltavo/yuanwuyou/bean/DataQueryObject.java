package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * One page of the goods search: current page, total count and the goods on it.
 */
public class DataQueryObject {

    private int current;
    private int total;
    private List<ObjectRecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public List<ObjectRecordsBean> getRecords() {
        return records;
    }
}
