/*
 * Status envelope whose payload is a list of boxed Integer values.
 */
package com.seltavo.yuanwuyou.base.network.response;

import java.util.List;

public class ResponseInt extends BaseResponse {

    public List<Integer> data;
}
