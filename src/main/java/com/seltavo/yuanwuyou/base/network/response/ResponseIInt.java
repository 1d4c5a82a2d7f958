/*
 * Status envelope with a primitive int payload, 0 when unset.
 */
package com.seltavo.yuanwuyou.base.network.response;

public class ResponseIInt extends BaseResponse {
    public int data;
}
