/*
 * Extends BaseResponse with a single public StoreListPage object in data.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.StoreListPage;

public class ResponseStoreList extends BaseResponse {

    public StoreListPage data;

}
