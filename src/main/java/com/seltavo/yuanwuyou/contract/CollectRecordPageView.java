/*
 * Receives only the failure messages from a collected-goods page request.
 */
package com.seltavo.yuanwuyou.contract;

public interface CollectRecordPageView {
    void onError(String error);
}
