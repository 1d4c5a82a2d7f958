/*
 * Status envelope carrying a list of IndexTypeBean entries.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.IndexTypeBean;

import java.util.List;

public class ResponseIndexType extends BaseResponse {

    public List<IndexTypeBean> data;
}
