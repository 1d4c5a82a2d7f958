/*
 * Status envelope wrapping one GoodsEvaluationBean.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.GoodsEvaluationBean;

public class ResponseGoodsEvaluation extends BaseResponse{
    public GoodsEvaluationBean data;

}
