/*
 * Builds a three-level address tree from province JSON stored in shared preferences and serves it
 * to an address picker. loadProvinces parses the stored string with Gson and turns each
 * ProvinceBean, CityBean and AreaBean into a CityModel, DistrictModel and TownModel, copying the
 * id and using the area name as the label. selectAddress then looks up entries by index in that
 * tree. Every method except the constructor, attachView and detachView returns early while no view
 * is attached, so attach the view before loading.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.seltavo.yuanwuyou.base.network.response.ResponseProvinces;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.AreaBean;
import com.seltavo.yuanwuyou.bean.CityBean;
import com.seltavo.yuanwuyou.bean.ProvinceBean;
import com.seltavo.yuanwuyou.contract.AddressPickerView;
import com.seltavo.yuanwuyou.view.address.modle.CityModel;
import com.seltavo.yuanwuyou.view.address.modle.DistrictModel;
import com.seltavo.yuanwuyou.view.address.modle.TownModel;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAddressPresenter {

    /**
     * loadProvinces appends to this list and nothing in this class clears it, so each call adds
     * every province again after the existing ones.
     */
    private List<CityModel> cities = new ArrayList<>();
    private Context context;
    private AddressPickerView view;
    private SharedPrefsHelper spHelper;
    private List<ProvinceBean> provinces;
    private String json = "";


    public ProvinceAddressPresenter(Context context) {
        this.context = context;
        spHelper = new SharedPrefsHelper(context);
    }

    public void detachView() {
        this.view = null;
    }

    public void selectAddress(int provinceIndex, int cityIndex, int areaIndex) {
        if (view == null) {
            return;
        }
        // The index rules are the same as in the asset presenter. If provinceIndex is out of
        // range, no callback is made; a bad cityIndex gives a null district and town, and a bad
        // areaIndex gives only a null town. For example, selectAddress(0, 1, 7) on a district with
        // 3 towns reports (cities[0], district 1, null).
        if (provinceIndex >= 0 && provinceIndex < cities.size()) {
            CityModel city = cities.get(provinceIndex);
            DistrictModel district = null;
            if(cityIndex >= 0 && cityIndex < cities.get(provinceIndex).getChildren().size()){
                district = cities.get(provinceIndex).getChildren().get(cityIndex);
            }
            List<TownModel> towns = district != null ? district.getChildren() : null;
            TownModel town = null;
            if (towns != null && towns.size() > 0){
                if (areaIndex >= 0 && areaIndex < cities.get(provinceIndex).getChildren().get(cityIndex).getChildren().size()){
                    town = cities.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(areaIndex);
                }
            }
            view.onAddressPicked(city, district, town);
        }
    }

    public void attachView(AddressPickerView view) {
        this.view = view;
    }

    public void loadProvinces() {
        if (view == null) {
            return;
        }
        try {
            // The stored value must hold a ResponseProvinces payload. If parsing fails or any
            // nested list is null, the exception is swallowed and the view gets no callback.
            json = spHelper.getString("provinces_json");
            Gson gson = new Gson();
            ResponseProvinces provinceModel = gson.fromJson(json, ResponseProvinces.class);
            provinces = provinceModel.getData();
            // For example, one ProvinceBean whose 2 CityBeans hold 3 and 4 AreaBeans becomes one
            // CityModel with 2 DistrictModels that hold 3 and 4 TownModels.
            for(int i = 0; i < provinces.size(); i++){
                ProvinceBean provinceBean = new ProvinceBean();
                CityModel city = new CityModel();
                provinceBean = provinces.get(i);
                city.setId(provinceBean.getId());
                city.setLabel(provinceBean.getAreaName());
                List<DistrictModel> children = new ArrayList<>();
                List<CityBean> cityBeans = new ArrayList<>();
                cityBeans = provinceBean.getCityVoList();
                for(int j = 0; j < cityBeans.size(); j++){
                    DistrictModel districtModel = new DistrictModel();
                    CityBean cityBean = new CityBean();
                    cityBean = cityBeans.get(j);
                    districtModel.setId(cityBean.getId());
                    districtModel.setLabel(cityBean.getAreaName());
                    List<TownModel> towns = new ArrayList<>();
                    List<AreaBean> areaBeans = new ArrayList<>();
                    areaBeans = cityBean.getAreaList();
                    for (int k = 0; k < areaBeans.size(); k++ ){
                        TownModel townModel = new TownModel();
                        AreaBean areaBean = new AreaBean();
                        areaBean = areaBeans.get(k);
                        townModel.setId(areaBean.getId());
                        townModel.setLabel(areaBean.getAreaName());
                        towns.add(townModel);
                    }
                    districtModel.setChildren(towns);
                    children.add(districtModel);
                }
                city.setChildren(children);
                // A province is added only after all its cities and areas are converted, so an
                // exception partway through leaves only complete provinces in cities.
                cities.add(city);
            }
            view.onCitiesLoaded(cities);
        } catch (Exception e) {
        }
    }

    /**
     * Passes a list chosen by the caller straight to the view; the presenter does not derive it
     * from the tree.
     */
    public void onDistrictsLoaded(List<DistrictModel> districts) {
        if (view == null) {
            return;
        }
        view.onDistrictsLoaded(districts);
    }
    public void onTownsLoaded(List<TownModel> towns) {
        if (view == null) {
            return;
        }
        view.onTownsLoaded(towns);
    }
}
