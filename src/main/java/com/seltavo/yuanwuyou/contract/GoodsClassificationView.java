/*
 * Receives one level of goods categories, or a failure message when loading fails.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.GoodsClassificationLeft;

import java.util.List;

public interface GoodsClassificationView {
    void onCategoriesLoaded(List<GoodsClassificationLeft> list);
    void onCategoriesError(String error);
}
