/*
 * Status envelope wrapping one OSSParmsBean object.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.OSSParmsBean;

public class ResponseOSSParms extends BaseResponse {

    public OSSParmsBean data;
}
