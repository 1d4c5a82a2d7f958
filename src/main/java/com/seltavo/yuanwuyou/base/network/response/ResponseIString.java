/*
 * Status envelope whose payload is a plain String.
 */
package com.seltavo.yuanwuyou.base.network.response;

public class ResponseIString extends BaseResponse {

    public String data;
}
