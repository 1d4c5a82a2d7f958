/*
 * Status envelope carrying a list of ProvinceBean entries.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.ProvinceBean;

import java.util.List;

public class ResponseProvinceBean extends BaseResponse {

    public List<ProvinceBean> data;

}
