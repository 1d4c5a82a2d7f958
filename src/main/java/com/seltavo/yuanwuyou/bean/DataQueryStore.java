package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * One page of goods of the home feed or of a store: current page, total count and the goods on it.
 */
public class DataQueryStore {

    private int current;
    private int total;
    private List<StoreRecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public List<StoreRecordsBean> getRecords() {
        return records;
    }
}
