package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.CollectRecordBean;

/**
 * CollectRecordPresenter passes type first, then the total count as text, then the record.
 */
public interface CollectRecordView {
    void onCollectRecordLoaded(String goodsId, String processId, CollectRecordBean collectRecordModel);
    void onCollectRecordError(String error);
}
