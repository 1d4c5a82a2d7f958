/*
 * Holds one ranking row: a boxed Integer img, a title and a double price. The constructor sets all
 * three, and setters can change them later.
 */
package com.seltavo.yuanwuyou.bean;

public class RevenueRankingBean {
    /**
     * Integer rather than int, so null is accepted and reaches getImg unchanged.
     */
    private Integer img;
    private String title;
    private double  price;

    public RevenueRankingBean(Integer img, String title, double   price) {
        this.img = img;
        this.title = title;
        this.price = price;
    }

    public Integer getImg() {
        return img;
    }

    public double  getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setPrice(double  price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
