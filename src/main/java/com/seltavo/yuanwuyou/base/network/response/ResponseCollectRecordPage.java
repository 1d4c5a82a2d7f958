/*
 * Status envelope with one CollectRecordPageData object as payload.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.CollectRecordPageData;

public class ResponseCollectRecordPage extends BaseResponse {

    public CollectRecordPageData data;

}
