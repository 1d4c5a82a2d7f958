/*
 * Status envelope carrying a list of ProductSpecifications entries.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.ProductSpecifications;

import java.util.List;

public class ResponseProduct extends BaseResponse {
    public List<ProductSpecifications> data;
}
