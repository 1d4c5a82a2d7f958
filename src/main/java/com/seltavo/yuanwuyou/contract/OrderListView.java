/*
 * Receives the OrderGoodsStore list for an order page, or a failure message.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.OrderGoodsStore;

import java.util.List;

public interface OrderListView {
    void onOrdersLoaded(List<OrderGoodsStore> list);
    void onOrdersError(String error);
}
