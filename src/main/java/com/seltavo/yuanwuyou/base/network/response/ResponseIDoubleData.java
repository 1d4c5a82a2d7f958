/*
 * Status envelope wrapping a DoubleBean object rather than a primitive.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.DoubleBean;

public class ResponseIDoubleData extends BaseResponse {


    public DoubleBean data;
}
