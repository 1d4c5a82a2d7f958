/*
 * Holds one reward entry's display data as a mutable bean with plain getters and setters: time,
 * two Integer image values, name, title, price, content text and an optional no string. Three
 * constructors cover different entry shapes. None of them calls another, so each sets its own
 * subset of fields and leaves the rest at Java defaults.
 */
package com.seltavo.yuanwuyou.bean;

public class RewardBean {
    private String time;
    private Integer img;
    private String name;
    private String title;
    /**
     * Primitive double, so an instance built without a price reports 0.0 rather than null.
     */
    private double price;
    private Integer imgContent;
    private String content;
    private String no;


    /**
     * This is the only constructor that takes a price argument.
     */
    public RewardBean(String time, Integer img, String name, String title, double price, Integer imgContent, String content) {
        this.time = time;
        this.img = img;
        this.name = name;
        this.title = title;
        this.price = price;
        this.imgContent = imgContent;
        this.content = content;
        this.no = no;
    }

    /**
     * Leaves price at 0.0 and no at null, so getPrice and getNo on such an instance return those
     * defaults.
     */
    public RewardBean(String time, Integer img, String name, String title, Integer imgContent, String content) {
        this.time = time;
        this.img = img;
        this.name = name;
        this.title = title;
        this.imgContent = imgContent;
        this.content = content;
    }

    /**
     * Same as the six-argument form plus no; price still stays 0.0.
     */
    public RewardBean(String time, Integer img, String name, String title, Integer imgContent, String content,String no) {
        this.time = time;
        this.img = img;
        this.name = name;
        this.title = title;
        this.imgContent = imgContent;
        this.content = content;
        this.no = no;
    }

    public String getContent() {
        return content;
    }

    public Integer getImg() {
        return img;
    }

    public Integer getImgContent() {
        return imgContent;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public double getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setImgContent(Integer imgContent) {
        this.imgContent = imgContent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
