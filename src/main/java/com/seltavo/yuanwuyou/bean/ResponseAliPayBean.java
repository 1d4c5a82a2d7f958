/*
 * Adds a public String data field to BaseResponse.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.base.network.response.BaseResponse;

public class ResponseAliPayBean extends BaseResponse {

    public String data;

}
