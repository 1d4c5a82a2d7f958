/*
 * Status envelope carrying a list of GoodsClassificationRightData entries.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.GoodsClassificationRightData;

import java.util.List;

public class ResponseGoodsClassificationList  extends BaseResponse {

    public List<GoodsClassificationRightData> data;

}
