package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * One page of goods evaluations: current page, total count and the evaluations on it.
 */
public class GoodsEvaluationPage {

    private int current;
    private int total;
    private List<EvaluationBean> records;

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public List<EvaluationBean> getRecords() {
        return records;
    }
}
