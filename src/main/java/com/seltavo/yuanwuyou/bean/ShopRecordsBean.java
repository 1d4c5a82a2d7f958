/*
 * Holds one page of CartGoods records together with paging values: current page, page count, page
 * size and total, plus hitCount and searchCount flags. The class only stores these values and
 * computes nothing.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class ShopRecordsBean {

    /**
     * current, pages, size and total are independent ints; nothing checks that pages or total
     * agree with the records list.
     */
    private int current;
    private boolean hitCount;
    private int pages;
    /**
     * Public as well as behind getRecords and setRecords, and null until set.
     */
    public List<CartGoods> records;

    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<CartGoods> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<CartGoods> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
