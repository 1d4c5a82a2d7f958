/*
 * Wraps one boxed Integer photo value, set at construction and replaceable by the setter; unlike
 * an int, it may be null.
 */
package com.seltavo.yuanwuyou.bean;

public class PhotoBean {
    private  Integer photo;

    public PhotoBean(Integer photo) {
        this.photo = photo;
    }

    public Integer getPhoto() {
        return photo;
    }

    public void setPhoto(Integer photo) {
        this.photo = photo;
    }
}
