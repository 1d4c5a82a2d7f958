/*
 * Receives the OrderGoodsStore list for an order state and page, or a failure message.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.OrderGoodsStore;

import java.util.List;

public interface OrderGoodsView {
    void onOrderGoodsLoaded(List<OrderGoodsStore> orderGoodsStoreList);
    void onOrderGoodsError(String error);
}
