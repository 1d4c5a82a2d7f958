/*
 * Serializable record of one subject image for a goods item, with text content, image path, owning
 * goods id and ordering/location values. It contains only plain getters and setters, with no
 * checks or defaults.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

public class GoodsSubjectImgBean implements Serializable {

    private String content;
    private int goodsId;
    private int id;
    private String img;
    /**
     * Stored as an int, not a boolean. No code here restricts it to particular values.
     */
    private int isMain;
    private String locationValue;
    /**
     * Kept as a String, so sorting by it is textual: "10" sorts before "9".
     */
    private String orderKey;

    public String getContent() {
        return content;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsMain() {
        return isMain;
    }

    public String getLocationValue() {
        return locationValue;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setLocationValue(String locationValue) {
        this.locationValue = locationValue;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }




}
