/*
 * Extends BaseResponse with a single public WalletRecordInfo object in data.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.WalletRecordInfo;

public class ResponseWalletRecord extends BaseResponse{
    public WalletRecordInfo data;

}
