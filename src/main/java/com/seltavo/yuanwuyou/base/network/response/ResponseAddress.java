/*
 * Status envelope plus a page of AddressModel entries and paging counters.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.AddressModel;

import java.util.List;

public class ResponseAddress extends BaseResponse {
    public int total_page;
    public int page;

    public List<AddressModel> data;
}
