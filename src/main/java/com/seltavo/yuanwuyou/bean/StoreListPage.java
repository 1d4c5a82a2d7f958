package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * One page of the store list: current page, total count and the stores on it.
 */
public class StoreListPage {

    private int current;
    private int total;
    private List<StoreListPageBean> records;

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public List<StoreListPageBean> getRecords() {
        return records;
    }
}
