/*
 * One circle row for search results: a picture value, names, circleNum, article and activity
 * labels, a numeric typeNo and an optional topic string. Three constructors differ in whether
 * typeNo and topic are passed. SearchCircleBean holds a list of these rows.
 */
package com.seltavo.yuanwuyou.bean;

public class SearchAllCircleBean {

    /**
     * productPicImg 图片
     * productSkuName 圈子名称
     * circleName 小区名字
     * circleNum 小区个数
     * article 文章
     * activity 活动
     * typeNo no
     * topic 话题
     */

    private Integer productPicImg;
    private String productSkuName;
    private String circleName;
    /**
     * Declared as a String, while the sample JSON in SearchCircleBean shows circleNum as the bare
     * number 10.
     */
    private String circleNum;
    private String article;
    private String activity;
    private int typeNo;
    /**
     * Only the second and third constructors take topic; after the first it is null until setTopic
     * is called.
     */
    private String topic;


    /**
     * Takes typeNo but not topic, so topic starts null.
     */
    public SearchAllCircleBean(Integer productPicImg, String productSkuName, String circleName, String circleNum, String article, String activity, int typeNo) {
        this.productPicImg = productPicImg;
        this.productSkuName = productSkuName;
        this.circleName = circleName;
        this.circleNum = circleNum;
        this.article = article;
        this.activity = activity;
        this.typeNo = typeNo;
    }

    /**
     * Full form that sets all eight fields from its arguments.
     */
    public SearchAllCircleBean(Integer productPicImg, String productSkuName, String circleName, String circleNum, String article, String activity, int typeNo, String topic) {
        this.productPicImg = productPicImg;
        this.productSkuName = productSkuName;
        this.circleName = circleName;
        this.circleNum = circleNum;
        this.article = article;
        this.activity = activity;
        this.typeNo = typeNo;
        this.topic = topic;
    }

    /**
     * Variant with no typeNo parameter; use the eight-argument form or setTypeNo when a type
     * number is needed.
     */
    public SearchAllCircleBean(Integer productPicImg, String productSkuName, String circleName, String circleNum, String article, String activity, String topic) {
        this.productPicImg = productPicImg;
        this.productSkuName = productSkuName;
        this.circleName = circleName;
        this.circleNum = circleNum;
        this.article = article;
        this.activity = activity;
        this.typeNo = typeNo;
        this.topic = topic;
    }

    public String getActivity() {
        return activity;
    }

    public String getArticle() {
        return article;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleNum() {
        return circleNum;
    }

    public Integer getProductPicImg() {
        return productPicImg;
    }

    public String getProductSkuName() {
        return productSkuName;
    }

    public String getTopic() {
        return topic;
    }

    public int getTypeNo() {
        return typeNo;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleNum(String circleNum) {
        this.circleNum = circleNum;
    }

    public void setProductPicImg(Integer productPicImg) {
        this.productPicImg = productPicImg;
    }

    public void setProductSkuName(String productSkuName) {
        this.productSkuName = productSkuName;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTypeNo(int typeNo) {
        this.typeNo = typeNo;
    }
}
