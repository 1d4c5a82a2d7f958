/*
 * Holds one banner entry, an image URL and a title. Its setters return this, so an entry can be
 * built in one chained expression.
 */
package com.seltavo.yuanwuyou.bean.test;

public class BannerItems {

    /**
     * 真正项目情况下的引用的url地址
     */
    public String imgUrl;
    public String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public BannerItems setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public BannerItems setTitle(String title) {
        this.title = title;
        return this;
    }
}
