/*
 * Status envelope wrapping one ExpressTemplate object.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.ExpressTemplate;

public class ResponseExpressTemplate extends BaseResponse {
    public ExpressTemplate data;
}
