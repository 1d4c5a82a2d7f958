/*
 * Receives the loaded cart goods, or an error message on failure.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.CartGoods;

import java.util.List;

public interface CartView {
    void onCartLoaded(List<CartGoods> list);
    void onCartError(String error);
}
