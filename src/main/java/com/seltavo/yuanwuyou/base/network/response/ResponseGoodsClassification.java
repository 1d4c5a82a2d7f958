/*
 * Status envelope carrying a list of GoodsClassificationLeft entries.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.GoodsClassificationLeft;

import java.util.List;

public class ResponseGoodsClassification extends BaseResponse {

    public List<GoodsClassificationLeft> data;
}
