/*
 * Status envelope whose payload is a list of strings.
 */
package com.seltavo.yuanwuyou.base.network.response;

import java.util.List;

public class ResponseListString extends BaseResponse {

    public List<String> data;
}
