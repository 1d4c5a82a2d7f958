package com.seltavo.yuanwuyou.bean;

/**
 * Image to preview, by URL.
 */
public class ImageViewInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
