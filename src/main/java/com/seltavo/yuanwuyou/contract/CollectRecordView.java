package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.CollectRecordBean;

/**
 * CollectRecordPresenter passes the page number first, then the total count as text, then the record.
 */
public interface CollectRecordView {
    void onCollectRecordLoaded(String pageNum, String total, CollectRecordBean collectRecordModel);
    void onCollectRecordError(String error);
}
