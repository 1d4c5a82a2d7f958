/*
 * Same shape as ResponseExpress: status envelope plus an ExpressBean list.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.ExpressBean;

import java.util.List;

public class ResponseExpressBean extends BaseResponse {


    public List<ExpressBean> data;


}
