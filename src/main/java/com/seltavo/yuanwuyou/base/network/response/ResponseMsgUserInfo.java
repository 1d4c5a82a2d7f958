/*
 * Status envelope wrapping one MsgUserInfo object.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.MsgUserInfo;

public class ResponseMsgUserInfo extends BaseResponse {
    public MsgUserInfo data;
}
