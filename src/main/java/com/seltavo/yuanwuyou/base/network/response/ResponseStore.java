/*
 * Extends BaseResponse with a single public StoreInfo object in data.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.StoreInfo;

public class ResponseStore extends BaseResponse {

    public StoreInfo data;

}
