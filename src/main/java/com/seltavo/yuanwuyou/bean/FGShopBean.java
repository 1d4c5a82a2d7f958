/*
 * Holds one product shown in the popular/ranking list: an image, a name, a price and a kill price.
 * The constructor sets them, and getters and setters read or replace them one by one.
 */
package com.seltavo.yuanwuyou.bean;

//分类--最受欢迎，排行榜中显示的商品：bean类
public class FGShopBean {
    private Integer img;
    /**
     * Both prices are kept as Strings, so any number format or currency sign is whatever the
     * caller passed in, and no arithmetic is done on them here.
     */
    private String name,price,killPrice;

    public FGShopBean(Integer img,String name,String price,String killPrice) {
        this.img = img;
        this.name = name;
        this.price = price;
        this.killPrice = killPrice;
    }

    public Integer getImg() {
        return img;
    }

    public String getKillPrice() {
        return killPrice;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setKillPrice(String killPrice) {
        this.killPrice = killPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
