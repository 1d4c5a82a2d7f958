/*
 * Wraps one list of RevenueRankingBean items, stored and returned as the same reference with no
 * copy.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataRevenueRanking {
    private List<RevenueRankingBean> data;

    public List<RevenueRankingBean> getData() {
        return data;
    }

    public void setData(List<RevenueRankingBean> data) {
        this.data = data;
    }
}
