/*
 * Pairs a time string with a list of SearchAllArticleBean items, both stored and returned
 * unchanged.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataHistoryArticle {
    /**
     * Plain text; it is never parsed or validated here.
     */
    private String time;
    private List<SearchAllArticleBean> mSearchAllArticleBeanList;

    public String getTime() {
        return time;
    }

    public List<SearchAllArticleBean> getmSearchAllArticleBeanList() {
        return mSearchAllArticleBeanList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stores the given list reference, not a copy; null is accepted.
     */
    public void setmSearchAllArticleBeanList(List<SearchAllArticleBean> mSearchAllArticleBeanList) {
        this.mSearchAllArticleBeanList = mSearchAllArticleBeanList;
    }
}
