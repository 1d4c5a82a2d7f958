/*
 * Receives the loaded address list, or an error message on failure.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.AddressModel;

import java.util.List;

public interface AddressView {
    void onAddressesLoaded(List<AddressModel> model);
    void onAddressError(String error);
}
