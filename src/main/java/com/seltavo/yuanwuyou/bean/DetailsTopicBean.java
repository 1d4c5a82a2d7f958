/*
 * Carries a label and three int counters for one topic item; two constructors let callers leave
 * out numTL.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * Class: 詳情参与话题Item
 */
public class DetailsTopicBean {
    private String lable;
    private int numTL;
    private int numPL;
    private int numDZ;

    /**
     * numTL is not set here, so it keeps the int default 0 until setNumTL is called.
     */
    public DetailsTopicBean(String lable, int numPL, int numDZ) {
        this.lable = lable;
        this.numPL = numPL;
        this.numDZ = numDZ;
    }

    /**
     * Arguments follow the field order: label, numTL, numPL, numDZ.
     */
    public DetailsTopicBean(String lable, int numTL, int numPL, int numDZ) {
        this.lable = lable;
        this.numTL = numTL;
        this.numPL = numPL;
        this.numDZ = numDZ;
    }

    public String getLable() {
        return lable;
    }

    public int getNumDZ() {
        return numDZ;
    }

    public int getNumPL() {
        return numPL;
    }

    public int getNumTL() {
        return numTL;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setNumDZ(int numDZ) {
        this.numDZ = numDZ;
    }

    public void setNumPL(int numPL) {
        this.numPL = numPL;
    }

    public void setNumTL(int numTL) {
        this.numTL = numTL;
    }
}
