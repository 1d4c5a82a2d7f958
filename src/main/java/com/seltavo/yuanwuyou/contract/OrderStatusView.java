/*
 * Receives the OrderGoodsStore list for a refund state and page, or a failure message.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.OrderGoodsStore;

import java.util.List;

public interface OrderStatusView {
    void onOrderStatusLoaded(List<OrderGoodsStore> list);
    void onOrderStatusError(String error);
}
