/*
 * Status envelope wrapping one UserInfo object as payload.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.UserInfo;

public class ResponseLogin extends BaseResponse {
    public UserInfo data;
}
