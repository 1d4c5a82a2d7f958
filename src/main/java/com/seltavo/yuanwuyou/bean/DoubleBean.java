/*
 * Pairs an in amount and an out amount with a yearMonth string. Both amounts are boxed Double, so
 * either can be null, and unboxing a null one to double throws a NullPointerException.
 */
package com.seltavo.yuanwuyou.bean;

public class DoubleBean {
    private Double inAmount;

    private Double outAmount;

    private String yearMonth;

    public Double getInAmount() {
        return inAmount;
    }

    public void setInAmount(Double inAmount) {
        this.inAmount = inAmount;
    }

    public Double getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(Double outAmount) {
        this.outAmount = outAmount;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
