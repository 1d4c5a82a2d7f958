/*
 * Extends BaseResponse with a public list of Integer values in data.
 */
package com.seltavo.yuanwuyou.base.network.response;

import java.util.List;

public class ResponseString extends BaseResponse {

    public List<Integer> data;
}
