/*
 * Serializable holder for one appeal message: a time string, a remark and a list of image strings.
 * Each is set and read through plain accessors with no checks.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;
import java.util.List;

public class DataAppealMsg implements Serializable {
    private String appealTime;
    private String remark;
    private List<String> imgList;

    public String getAppealTime() {
        return appealTime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getRemark() {
        return remark;
    }

    public void setAppealTime(String appealTime) {
        this.appealTime = appealTime;
    }

    /**
     * Stores the caller's list itself, not a copy. Null is accepted, and getImgList then returns
     * null.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
