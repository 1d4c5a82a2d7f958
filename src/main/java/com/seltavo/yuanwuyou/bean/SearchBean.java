/*
 * Aggregates one object per search section (all, goods, circle, store, article and activity) and
 * defines int codes for five of them. Each section is held in its own field with a getter and
 * setter. Nothing in this class links the codes to the fields, and every field stays null until
 * its setter runs.
 */
package com.seltavo.yuanwuyou.bean;

public class SearchBean {


    /**
     * Codes step by 100 from 100 to 500, one for each section except the all section. All five
     * values are distinct, so they can be used as map keys or switch labels.
     */
    public static final int TYPE_GOODS = 100;


    public static final int TYPE_CIRCLE = 200;


    public static final int TYPE_STORE = 300;


    public static final int TYPE_ARTICLA = 400;


    public static final int TYPE_ACTIVITY = 500;

    private SearchAllBean mSearchAllBean;
    private SearchGoodsBean mSearchGoodsBean;
    private SearchCircleBean mSearchCircleBean;
    private SearchStoreBean mSearchStoreBean;
    private SearchArticleBean mSearchArticleBean;
    private SearchActivityBean mSearchActivityBean;

    public SearchActivityBean getmSearchActivityBean() {
        return mSearchActivityBean;
    }

    public SearchAllBean getmSearchAllBean() {
        return mSearchAllBean;
    }

    public SearchArticleBean getmSearchArticleBean() {
        return mSearchArticleBean;
    }

    public SearchCircleBean getmSearchCircleBean() {
        return mSearchCircleBean;
    }

    public SearchGoodsBean getmSearchGoodsBean() {
        return mSearchGoodsBean;
    }

    public SearchStoreBean getmSearchStoreBean() {
        return mSearchStoreBean;
    }

    public void setmSearchActivityBean(SearchActivityBean mSearchActivityBean) {
        this.mSearchActivityBean = mSearchActivityBean;
    }

    public void setmSearchAllBean(SearchAllBean mSearchAllBean) {
        this.mSearchAllBean = mSearchAllBean;
    }

    public void setmSearchArticleBean(SearchArticleBean mSearchArticleBean) {
        this.mSearchArticleBean = mSearchArticleBean;
    }

    public void setmSearchCircleBean(SearchCircleBean mSearchCircleBean) {
        this.mSearchCircleBean = mSearchCircleBean;
    }

    public void setmSearchGoodsBean(SearchGoodsBean mSearchGoodsBean) {
        this.mSearchGoodsBean = mSearchGoodsBean;
    }

    public void setmSearchStoreBean(SearchStoreBean mSearchStoreBean) {
        this.mSearchStoreBean = mSearchStoreBean;
    }
}
