package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * The cart's checked product (SKU) ids.
 */
public class ProductSku {

    private List<String> productSkus;

    public void setProductSkus(List<String> productSkus) {
        this.productSkus = productSkus;
    }
}
