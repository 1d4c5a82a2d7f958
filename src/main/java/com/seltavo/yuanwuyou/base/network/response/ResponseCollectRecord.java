/*
 * Status envelope with a single CollectRecordBean as payload.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.CollectRecordBean;

public class ResponseCollectRecord extends BaseResponse {

    public CollectRecordBean data;

}
