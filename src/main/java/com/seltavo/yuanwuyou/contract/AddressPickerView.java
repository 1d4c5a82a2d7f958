/*
 * Callbacks a presenter uses to give an address picker its three-level lists and the picked
 * triple; in the shown presenters, onAddressPicked can receive null for district or town.
 */
package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.view.address.modle.CityModel;
import com.seltavo.yuanwuyou.view.address.modle.DistrictModel;
import com.seltavo.yuanwuyou.view.address.modle.TownModel;

import java.util.List;

public interface AddressPickerView {
    void onCitiesLoaded(List<CityModel> cities);
    void onDistrictsLoaded(List<DistrictModel> districts);
    void onTownsLoaded(List<TownModel> towns);
    void onAddressPicked(CityModel city, DistrictModel district,TownModel town);
}
