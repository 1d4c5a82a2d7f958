/*
 * Holds a product's review summary: an image count, one page of review entries and the star score.
 * The fields are public and also have getters and setters, so code may read or write them either
 * way.
 */
package com.seltavo.yuanwuyou.bean;

import java.math.BigDecimal;

//商品的评价信息bean类
public class GoodsEvaluationBean {

    /**
     * countImag : 0
     * page : {"list":[{"id":1,"goodsId":1,"specId":1,"specValue":"粉色-M 素面职业裤","remark":"质量非常不错，超赞超赞超赞超赞","starLevel":5,"createTime":1581434266000,"goodsImage":"eva_20200211200426.png","custImage":"head_1.png","userTimeName":"2020-04-20","addName":""},{"id":22,"goodsId":1,"specId":6,"specValue":"粉色-M 素面职业裤","remark":"质量非常不错，超赞超赞超赞超赞","starLevel":5,"createTime":1587569980000,"goodsImage":"eva_20200422204620.png","custImage":"/img/head_1.png","userTimeName":"2020-04-22","addName":""},{"id":27,"goodsId":1,"specId":7,"specValue":"大红色-XL PLUS码（185-200）","remark":"质量非常不错，超赞超赞超赞超赞","starLevel":5,"createTime":1587573004000,"goodsImage":"eva_20200422212324.png","custImage":"/img/head_1.png","userTimeName":"2020-04-22","addName":""}],"pageNum":1,"pageSize":10,"size":3,"startRow":1,"endRow":3,"total":3,"pages":1,"prePage":0,"nextPage":0,"isFirstPage":true,"isLastPage":true,"hasPreviousPage":false,"hasNextPage":false,"navigatePages":8,"navigatepageNums":[1],"navigateFirstPage":1,"navigateLastPage":1}
     * star : 3.00
     */

    public int countImag;
    /**
     * In the sample above, the page carries the review list plus paging numbers, such as total 3
     * on a single page with pageSize 10.
     */
    public GoodsEvaluationPage page;
    /**
     * BigDecimal keeps the scale it was given, so the sample's 3.00 is not equal() to a BigDecimal
     * of 3. Compare scores with compareTo instead.
     */
    public BigDecimal star;

    public void setCountImag(int countImag) {
        this.countImag = countImag;
    }

    public void setPage(GoodsEvaluationPage page) {
        this.page = page;
    }

    public void setStar(BigDecimal star) {
        this.star = star;
    }

    public int getCountImag() {
        return countImag;
    }

    public GoodsEvaluationPage getPage() {
        return page;
    }

    public BigDecimal getStar() {
        return star;
    }
}
