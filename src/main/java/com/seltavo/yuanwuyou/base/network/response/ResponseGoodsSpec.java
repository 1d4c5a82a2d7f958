/*
 * Holds only a GoodsSpecBean list, with no inherited status fields.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.GoodsSpecBean;

import java.util.List;

public class ResponseGoodsSpec {

    public List<GoodsSpecBean> data;
}
