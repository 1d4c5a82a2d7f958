/*
 * Extends BaseResponse with a single public StoreListPageBean object in data.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.StoreListPageBean;

public class ResponseStoreMain extends BaseResponse {
    public StoreListPageBean data;
}
