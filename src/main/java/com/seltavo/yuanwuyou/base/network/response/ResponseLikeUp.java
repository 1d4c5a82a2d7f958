/*
 * Status envelope with a String payload, the same shape as ResponseIString.
 */
package com.seltavo.yuanwuyou.base.network.response;

public class ResponseLikeUp extends BaseResponse {
    public String data;
}
