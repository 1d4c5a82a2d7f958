/*
 * Status envelope wrapping one CostBean, unlike the list in ResponseCost.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.CostBean;

public class ResponseCostBean extends BaseResponse {

    public CostBean data;
}
