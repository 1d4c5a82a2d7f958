package com.seltavo.yuanwuyou.base.network.response;

/**
 * The image server's base URL, as a plain string in data.
 */
public class ResponseImgServerUrl extends BaseResponse {

    public String data;

    public String getData() {
        return data;
    }
}
