/*
 * Status envelope wrapping one ExpressDetailsData object.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.ExpressDetailsData;

public class ResponseExpressDetails extends BaseResponse {

    public ExpressDetailsData data;

}
