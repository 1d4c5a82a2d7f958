/*
 * Status envelope whose payload is a list of CostBean.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.CostBean;

import java.util.List;

public class ResponseCost extends BaseResponse {
    public List<CostBean> data;
}
