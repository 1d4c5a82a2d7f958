/*
 * One article row for search results, holding two picture and name pairs plus comment and like
 * counts. Values are set by the sole six-argument constructor and may be replaced through setters;
 * SearchArticleBean collects these rows in its data list.
 */
package com.seltavo.yuanwuyou.bean;

public class SearchAllArticleBean {
    private Integer productPicImg;
    private String productSkuName;
    /**
     * Second picture and name pair, kept alongside the first; the sample JSON in SearchArticleBean
     * fills both pairs with the same values.
     */
    private Integer productPicImg2;
    private String productSkuName2;
    /**
     * Counts are primitive ints, so they cannot be null and top out at Integer.MAX_VALUE.
     */
    private int comments;
    private int like;


    /**
     * Argument order is first pair, second pair, comments, then like; swapping the two Integer or
     * the two String arguments still compiles.
     */
    public SearchAllArticleBean(Integer productPicImg, String productSkuName, Integer productPicImg2, String productSkuName2, int comments, int like) {
        this.productPicImg = productPicImg;
        this.productSkuName = productSkuName;
        this.productPicImg2 = productPicImg2;
        this.productSkuName2 = productSkuName2;
        this.comments = comments;
        this.like = like;
    }

    public int getComments() {
        return comments;
    }

    public int getLike() {
        return like;
    }

    public Integer getProductPicImg() {
        return productPicImg;
    }

    public Integer getProductPicImg2() {
        return productPicImg2;
    }

    public String getProductSkuName() {
        return productSkuName;
    }

    public String getProductSkuName2() {
        return productSkuName2;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setProductPicImg(Integer productPicImg) {
        this.productPicImg = productPicImg;
    }

    public void setProductPicImg2(Integer productPicImg2) {
        this.productPicImg2 = productPicImg2;
    }

    public void setProductSkuName(String productSkuName) {
        this.productSkuName = productSkuName;
    }

    public void setProductSkuName2(String productSkuName2) {
        this.productSkuName2 = productSkuName2;
    }
}
