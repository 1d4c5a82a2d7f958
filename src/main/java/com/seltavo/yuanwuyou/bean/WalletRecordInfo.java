/*
 * Pairs a page of records with a total amount. moneyTotal is stored on its own and is not computed
 * from the page.
 */
package com.seltavo.yuanwuyou.bean;

public class WalletRecordInfo {
    private RecordsPageBean page;
    private double moneyTotal;

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public RecordsPageBean getPage() {

        return page;
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public void setPage(RecordsPageBean page) {
        this.page = page;
    }
}
