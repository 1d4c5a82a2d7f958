/*
 * Status envelope wrapping a single AddressModel as payload.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.AddressModel;

public class ResponseDefaultAddress extends BaseResponse {

    public AddressModel data;
}
