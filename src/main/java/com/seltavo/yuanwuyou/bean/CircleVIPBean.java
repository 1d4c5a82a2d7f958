/*
 * Holds one VIP offer row for the circle's personal page: title, image, current and former price,
 * and a count string. The full constructor sets all five fields. The short constructor leaves img
 * null and oldPrice at 0.0.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * 圈子  个人 -VIP 测试数据
 */
public class CircleVIPBean {
    private String title;
    private Integer img;
    private double newPrice;
    private double oldPrice;
    private String num;

    public CircleVIPBean(Integer img, String title, double newPrice, double oldPrice, String num) {
        this.img = img;
        this.title = title;
        this.newPrice = newPrice;
        this.oldPrice = oldPrice;
        this.num = num;
    }

    /**
     * The parameter order here is title, num, newPrice. Example: new CircleVIPBean(title, num,
     * 9.9) gives getOldPrice() 0.0 and getImg() null, so a view that shows the old price or image
     * must check for these values.
     */
    public CircleVIPBean(String title, String num, double newPrice) {
        this.title = title;
        this.newPrice = newPrice;
        this.num = num;
    }

    public Integer getImg() {
        return img;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public String getNum() {
        return num;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
