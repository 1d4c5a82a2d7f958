/*
 * Holds one page of RecordsMoneyBean results together with the current, size and total counts. The
 * class does not compute a page count or compare the size of records with size or total.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class RecordsPageBean {

    private int current;
    private int size;
    private int total;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<RecordsMoneyBean> records;

    public int getCurrent() {
        return current;
    }

    public List<RecordsMoneyBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(List<RecordsMoneyBean> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
