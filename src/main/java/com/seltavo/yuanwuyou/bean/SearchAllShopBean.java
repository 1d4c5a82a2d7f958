/*
 * One shop row for search results, with a picture value, a name, shopDay and shopNum counts and a
 * score. Its single constructor sets every field. SearchStoreBean keeps these rows in its data
 * list.
 */
package com.seltavo.yuanwuyou.bean;

public class SearchAllShopBean {
    private Integer productPicImg;
    private String productSkuName;
    private int shopDay;
    private int shopNum;
    /**
     * Held as a String rather than a number, as in the quoted sample in SearchStoreBean, so
     * numeric comparisons need an explicit parse.
     */
    private String score;

    /**
     * shopDay comes before shopNum; both are ints, so swapping them compiles without complaint.
     */
    public SearchAllShopBean(Integer productPicImg, String productSkuName, int shopDay, int shopNum, String score) {
        this.productPicImg = productPicImg;
        this.productSkuName = productSkuName;
        this.shopDay = shopDay;
        this.shopNum = shopNum;
        this.score = score;
    }

    public Integer getProductPicImg() {
        return productPicImg;
    }

    public String getProductSkuName() {
        return productSkuName;
    }

    public String getScore() {
        return score;
    }

    public int getShopDay() {
        return shopDay;
    }

    public int getShopNum() {
        return shopNum;
    }

    public void setProductPicImg(Integer productPicImg) {
        this.productPicImg = productPicImg;
    }

    public void setProductSkuName(String productSkuName) {
        this.productSkuName = productSkuName;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShopDay(int shopDay) {
        this.shopDay = shopDay;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }
}
