/*
 * Status envelope carrying a list of BrowseRecordData entries.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.BrowseRecordData;

import java.util.List;

public class ResponseBrowseRecordList extends BaseResponse {

    public List<BrowseRecordData> data;

}
