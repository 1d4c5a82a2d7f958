/*
 * Status envelope whose payload is a list of GoodsSubjectImgBean.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.GoodsSubjectImgBean;

import java.util.List;

public class ResponseBanner extends BaseResponse {

    public List<GoodsSubjectImgBean> data;

}
