/*
 * Mirrors one product review with these fields: customer, goods and store ids, the text, an image
 * string, two spec name-value pairs, four BigDecimal star ratings, an isup flag, upNum and an
 * update time. There is no explicit constructor, so the object starts empty, with ints at 0 and
 * objects at null. Each field is then filled through its own setter.
 */
package com.seltavo.yuanwuyou.bean;

import java.math.BigDecimal;

public class EvaluationBean {

    private String content;
    private int custId;
    private String custNick;
    private String custTouxiang;
    private int goodsId;
    private int id;
    /**
     * imgs is one String; splitting it into separate images is left to callers.
     */
    private String imgs;
    /**
     * isup and upNum are independent fields; setting one never updates the other.
     */
    private int isup;
    /**
     * spec1 with spec1Value and spec2 with spec2Value form two name-value pairs; a pair that is
     * never set stays null.
     */
    private String spec1;
    private String spec1Value;
    private String spec2;
    private String spec2Value;
    /**
     * BigDecimal keeps decimal ratings exact, but these four start null, so check for null before
     * any arithmetic. BigDecimal.equals also compares scale, so 4.5 and 4.50 are not equal; use
     * compareTo to compare values.
     */
    private BigDecimal star;
    private BigDecimal starExpress;
    private BigDecimal starGoods;
    private BigDecimal starServer;
    private int storeId;
    private int upNum;
    private String updateTime;

    public String getContent() {
        return content;
    }

    public int getCustId() {
        return custId;
    }

    public String getCustNick() {
        return custNick;
    }

    public String getCustTouxiang() {
        return custTouxiang;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public int getIsup() {
        return isup;
    }

    public String getSpec1() {
        return spec1;
    }

    public String getSpec1Value() {
        return spec1Value;
    }

    public String getSpec2() {
        return spec2;
    }

    public String getSpec2Value() {
        return spec2Value;
    }

    public BigDecimal getStar() {
        return star;
    }

    public BigDecimal getStarExpress() {
        return starExpress;
    }

    public BigDecimal getStarGoods() {
        return starGoods;
    }

    public BigDecimal getStarServer() {
        return starServer;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getUpNum() {
        return upNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setCustNick(String custNick) {
        this.custNick = custNick;
    }

    public void setCustTouxiang(String custTouxiang) {
        this.custTouxiang = custTouxiang;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIsup(int isup) {
        this.isup = isup;
    }

    public void setSpec1(String spec1) {
        this.spec1 = spec1;
    }

    public void setSpec1Value(String spec1Value) {
        this.spec1Value = spec1Value;
    }

    public void setSpec2(String spec2) {
        this.spec2 = spec2;
    }

    public void setSpec2Value(String spec2Value) {
        this.spec2Value = spec2Value;
    }

    public void setStar(BigDecimal star) {
        this.star = star;
    }

    public void setStarExpress(BigDecimal starExpress) {
        this.starExpress = starExpress;
    }

    public void setStarGoods(BigDecimal starGoods) {
        this.starGoods = starGoods;
    }

    public void setStarServer(BigDecimal starServer) {
        this.starServer = starServer;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
