package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * One page of collected goods, grouped by the day they were collected.
 */
public class CollectRecordPageData {

    private List<RecordsPageData> records;

    public List<RecordsPageData> getRecords() {
        return records;
    }
}
