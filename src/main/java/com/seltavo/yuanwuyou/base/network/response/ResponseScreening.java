/*
 * Extends BaseResponse with a public list of DataScreening items in data.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.DataScreening;

import java.util.List;

public class ResponseScreening extends BaseResponse {
    public List<DataScreening> data;
}
