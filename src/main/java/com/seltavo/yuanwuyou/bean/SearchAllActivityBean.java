/*
 * One activity row shown in search results: an Integer picture value, a SKU name, activitName,
 * activitTime and an activityNum count. All values come in through the single constructor and can
 * be changed afterwards with setters.
 */
package com.seltavo.yuanwuyou.bean;

public class SearchAllActivityBean {
    private Integer productPicImg;
    private String productSkuName;
    private String activitName;
    private String activitTime;
    /**
     * Primitive int, so unlike productPicImg it is never null; the sample JSON in
     * SearchActivityBean carries it as a bare number such as 6.
     */
    private int activityNum;

    /**
     * The only constructor, with no no-argument form, so code creating rows must supply all five
     * values.
     */
    public SearchAllActivityBean(Integer productPicImg, String productSkuName, String activitName, String activitTime, int activityNum) {
        this.productPicImg = productPicImg;
        this.productSkuName = productSkuName;
        this.activitName = activitName;
        this.activitTime = activitTime;
        this.activityNum = activityNum;
    }

    public String getActivitName() {
        return activitName;
    }

    public String getActivitTime() {
        return activitTime;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public Integer getProductPicImg() {
        return productPicImg;
    }

    public String getProductSkuName() {
        return productSkuName;
    }

    public void setActivitName(String activitName) {
        this.activitName = activitName;
    }

    public void setActivitTime(String activitTime) {
        this.activitTime = activitTime;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public void setProductPicImg(Integer productPicImg) {
        this.productPicImg = productPicImg;
    }

    public void setProductSkuName(String productSkuName) {
        this.productSkuName = productSkuName;
    }
}
