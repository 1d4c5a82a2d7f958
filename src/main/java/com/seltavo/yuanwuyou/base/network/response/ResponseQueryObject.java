/*
 * Status envelope wrapping one DataQueryObject.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.DataQueryObject;

public class ResponseQueryObject extends BaseResponse {

    public DataQueryObject data;
}
