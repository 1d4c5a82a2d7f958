package com.seltavo.yuanwuyou.bean;

/**
 * One tracking step of a parcel: what happened and when (yyyy-MM-dd HH:mm:ss).
 */
public class ExpressDetailsBean {

    private String context;
    private String ftime;

    public String getContext() {
        return context;
    }

    public String getFtime() {
        return ftime;
    }
}
