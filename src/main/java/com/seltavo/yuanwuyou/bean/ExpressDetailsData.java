package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * Tracking of one parcel: tracking number, company code and the tracking steps.
 */
public class ExpressDetailsData {

    private String nu;
    private String com;
    private List<ExpressDetailsBean> data;

    public String getNu() {
        return nu;
    }

    public String getCom() {
        return com;
    }

    public List<ExpressDetailsBean> getData() {
        return data;
    }
}
