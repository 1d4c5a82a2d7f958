/*
 * Receives one order's details, or a failure message when loading fails.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.OrderDetailsBean;

public interface OrderDetailsView {
    void onOrderDetailsLoaded(OrderDetailsBean orderDetailsBean);
    void onOrderDetailsError(String error);
}
