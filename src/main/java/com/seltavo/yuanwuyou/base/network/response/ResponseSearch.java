/*
 * Holds one SearchBean in data behind a getter and setter, without extending BaseResponse.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.SearchBean;

public class ResponseSearch {
    SearchBean data;

    public SearchBean getData() {
        return data;
    }

    public void setData(SearchBean data) {
        this.data = data;
    }
}
