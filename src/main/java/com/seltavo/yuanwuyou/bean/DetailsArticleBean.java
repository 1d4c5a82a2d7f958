/*
 * Holds one post detail entry for display: circle, posting time, content, user name and an image
 * value. One constructor sets every field, and plain accessors read or replace them with no
 * checks.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * Class: 帖子详情
 */
public class DetailsArticleBean {
    private String circle;//圈子
    private String time;//发贴时间
    private String conntent;//内容
    private String name;//用户名
    /**
     * Boxed Integer, so it can be null; unboxing it to int throws on null.
     */
    private Integer img;

    /**
     * Content comes first and circle third, unlike the field order; all are Strings, so swapped
     * arguments still compile.
     */
    public DetailsArticleBean(String conntent, String name, String circle, String time, Integer img) {
        this.conntent = conntent;
        this.name = name;
        this.circle = circle;
        this.time = time;
        this.img = img;
    }

    public String getCircle() {
        return circle;
    }

    public String getConntent() {
        return conntent;
    }

    public Integer getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setConntent(String conntent) {
        this.conntent = conntent;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
