/*
 * Search result section for articles, extending TypeBaseBean like the other search section beans.
 * It holds a title plus a data list of SearchAllArticleBean rows.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class  SearchArticleBean extends TypeBaseBean {


    /**
     * title : 文章
     * data : [{"productPicImg":1,"productSkuName":"文章名称-48天","productPicImg2":1,"productSkuName2":"文章名称-48天","comments":6,"like":6},{"productPicImg":1,"productSkuName":"文章名称-48天","productPicImg2":1,"productSkuName2":"文章名称-48天","comments":6,"like":6},{"productPicImg":1,"productSkuName":"文章名称-48天","productPicImg2":1,"productSkuName2":"文章名称-48天","comments":6,"like":6},{"productPicImg":1,"productSkuName":"文章名称-48天","productPicImg2":1,"productSkuName2":"文章名称-48天","comments":6,"like":6}]
     */


    private String title;
    /**
     * Public field that is also reachable via getData and setData; it is null until assigned, so
     * callers iterating it should check first.
     */
    public List<SearchAllArticleBean> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SearchAllArticleBean> getData() {
        return data;
    }

    public void setData(List<SearchAllArticleBean> data) {
        this.data = data;
    }

}
