/*
 * Holds one entry of the popular/ranking list on the classification screen: a poster's image,
 * name, time and text, two int flags, and an attached shop item with its picture, description, new
 * price and old price. All ten values come in through the one constructor, and each has a plain
 * getter and setter with no checks and nothing derived.
 */
package com.seltavo.yuanwuyou.bean;

//分类--最受欢迎，排行榜中显示的数据
public class FGShareBean {
    /**
     * Boxed Integer, so unlike the int flags it can hold null; shopImg is the same.
     */
    private Integer image;
    private String name,time,content;
    private int btnType;
    private int isQZ;
    private Integer shopImg;
    private String shopContent;
    /**
     * Both prices are stored exactly as given; nothing checks that the new price is below the old
     * one.
     */
    private double shopNewPrice,shopOldPrice;

    /**
     * Arguments are positional. name, time and content are three Strings in a row, and the two
     * prices are two doubles in a row, so swapping any of them still compiles and only shows up as
     * wrong text or prices.
     */
    public FGShareBean(Integer image,String name,String time,String content,
                       int btnType,int isQZ,Integer shopImg,String
                               shopContent,double shopNewPrice,double shopOldPrice) {
        this.image = image;
        this.name = name;
        this.time = time;
        this.content = content;
        this.btnType = btnType;
        this.isQZ = isQZ;
        this.shopImg = shopImg;
        this.shopContent = shopContent;
        this.shopNewPrice = shopNewPrice;
        this.shopOldPrice = shopOldPrice;
    }


    public int getBtnType() {
        return btnType;
    }

    public String getContent() {
        return content;
    }

    public Integer getImage() {
        return image;
    }

    public int getIsQZ() {
        return isQZ;
    }

    public String getName() {
        return name;
    }

    public String getShopContent() {
        return shopContent;
    }

    public Integer getShopImg() {
        return shopImg;
    }

    public double getShopNewPrice() {
        return shopNewPrice;
    }

    public double getShopOldPrice() {
        return shopOldPrice;
    }

    public String getTime() {
        return time;
    }


    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void setIsQZ(int isQZ) {
        this.isQZ = isQZ;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopContent(String shopContent) {
        this.shopContent = shopContent;
    }

    public void setShopImg(Integer shopImg) {
        this.shopImg = shopImg;
    }

    public void setShopNewPrice(double shopNewPrice) {
        this.shopNewPrice = shopNewPrice;
    }

    public void setShopOldPrice(double shopOldPrice) {
        this.shopOldPrice = shopOldPrice;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
