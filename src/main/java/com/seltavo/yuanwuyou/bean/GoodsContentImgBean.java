package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * One picture of the goods description. img is an OSS object key.
 */
public class GoodsContentImgBean implements Serializable {

    private String img;

    public String getImg() {
        return img;
    }
}
