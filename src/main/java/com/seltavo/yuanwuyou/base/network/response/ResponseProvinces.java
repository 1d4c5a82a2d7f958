package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.ProvinceBean;

import java.util.List;

/**
 * The whole region tree: provinces, each with its cities and their areas.
 */
public class ResponseProvinces extends BaseResponse {

    public List<ProvinceBean> data;

    public List<ProvinceBean> getData() {
        return data;
    }
}
