/*
 * Holds the header shown at the top of the circle's right-hand sliding view. Seven constructors
 * each fill a different subset of fields. Every field a constructor leaves out keeps its default:
 * null for the object fields and 0 for ranking and btnType. Callers should therefore read only the
 * fields their constructor set, or fill the others later through the setters.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * 圈子右边  导航滑动  头部
 */

public class CircleRightHeaderBean {
    /**
     * Boxed Integer, so it stays null when the no-argument constructor is used.
     */
    private Integer img;
    private String name;
    private String circleNum;
    private String vip;
    private String article;
    private String activity;
    /**
     * Only the seven-argument constructor sets reward.
     */
    private String reward;
    /**
     * Both the eight- and the nine-argument constructors set title, and they then differ: the
     * first adds ranking, the second adds topic and btnType.
     */
    private String title;
    private String topic;
    /**
     * Set only by the eight-argument constructor; with every other constructor it stays 0.
     */
    private int ranking;
    /**
     * Stays 0, the unfollowed state, with every constructor except the nine-argument one, which is
     * the only constructor that takes it.
     */
    private int btnType; //btnType==0表示未关注  btnType==1表示已关注（加入）

    public CircleRightHeaderBean() {
    }

    public CircleRightHeaderBean(Integer img, String name, String circleNum) {
        this.img = img;
        this.name = name;
        this.circleNum = circleNum;
    }

    /**
     * Starts with the same two parameters as the three-argument form, but here vip comes before
     * circleNum, so check the argument order when switching between the two.
     */
    public CircleRightHeaderBean(Integer img, String name, String vip, String circleNum) {
        this.img = img;
        this.name = name;
        this.vip = vip;
        this.circleNum = circleNum;
    }

    public CircleRightHeaderBean(Integer img, String name, String vip, String circleNum, String article, String activity) {
        this.img = img;
        this.name = name;
        this.vip = vip;
        this.circleNum = circleNum;
        this.article = article;
        this.activity = activity;
    }

    public CircleRightHeaderBean(Integer img, String name, String vip, String circleNum, String article, String activity, String reward) {
        this.img = img;
        this.name = name;
        this.vip = vip;
        this.circleNum = circleNum;
        this.article = article;
        this.activity = activity;
        this.reward = reward;
    }

    public CircleRightHeaderBean(Integer img, String name, String vip, String circleNum, String article, String activity, String title, int ranking) {
        this.img = img;
        this.name = name;
        this.vip = vip;
        this.circleNum = circleNum;
        this.article = article;
        this.activity = activity;
        this.title = title;
        this.ranking = ranking;
    }

    /**
     * Example: passing 1 as btnType gives a header that is already followed (joined); passing 0
     * matches what the other constructors leave.
     */
    public CircleRightHeaderBean(Integer img, String name, String vip, String circleNum, String article, String activity, String title, String topic, int btnType) {
        this.img = img;
        this.name = name;
        this.vip = vip;
        this.circleNum = circleNum;
        this.article = article;
        this.activity = activity;
        this.title = title;
        this.topic = topic;
        this.btnType = btnType;
    }

    public String getActivity() {
        return activity;
    }

    public String getArticle() {
        return article;
    }

    public String getCircleNum() {
        return circleNum;
    }

    public Integer getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getVip() {
        return vip;
    }

    public String getReward() {
        return reward;
    }

    public int getBtnType() {
        return btnType;
    }

    public int getRanking() {
        return ranking;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setCircleNum(String circleNum) {
        this.circleNum = circleNum;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
