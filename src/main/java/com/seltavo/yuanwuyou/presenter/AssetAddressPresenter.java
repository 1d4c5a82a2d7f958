/*
 * Backs a three-level address picker with a JSON asset bundled with the app. loadCities reads the
 * asset, parses it with Gson into PsovinceModel and keeps its data as cities. selectAddress then
 * looks up entries by index in that list and reports them through onAddressPicked. Every method
 * except the constructor, attachView and detachView returns early while no view is attached, so
 * attachView must come before loadCities.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.seltavo.yuanwuyou.contract.AddressPickerView;
import com.seltavo.yuanwuyou.view.address.modle.CityModel;
import com.seltavo.yuanwuyou.view.address.modle.DistrictModel;
import com.seltavo.yuanwuyou.view.address.modle.PsovinceModel;
import com.seltavo.yuanwuyou.view.address.modle.TownModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetAddressPresenter {
    private List<CityModel> cities = new ArrayList<>();
    private Context context;
    private AddressPickerView view;

    public AssetAddressPresenter(Context context) {
        this.context = context;
    }

    /**
     * Reads the whole asset into one buffer sized by available() and returns it as a String. After
     * an IOException it prints the stack trace and returns null, which makes loadCities stop.
     */
    private String readAssetJson() {
        InputStream input = null;
        try {
            // 打开assets文件夹中的文件
            input = context.getAssets().open("cityjqz.json");
            // 获取输入流的长度
            int length = input.available();
            // 创建字节数组，用于存储输入流的内容
            byte[] buffer = new byte[length];
            // 从输入流中读取数据到字节数组中
            input.read(buffer);
            // 关闭输入流
            input.close();
            // 将字节数组转换为字符串
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void detachView() {
        this.view = null;
    }

    public void selectAddress(int provinceIndex, int cityIndex, int areaIndex) {
        if (view == null) {
            return;
        }
        // If provinceIndex is out of range, no callback is made. A bad cityIndex leaves district
        // and town null, and a bad areaIndex leaves only town null. For example, selectAddress(1,
        // 5, 0) on an entry with 2 children reports (entry 1, null, null).
        if (provinceIndex >= 0 && provinceIndex < cities.size()) {
            CityModel city = cities.get(provinceIndex);
            DistrictModel district = null;
            if(cityIndex >= 0 && cityIndex < cities.get(provinceIndex).getChildren().size()){
                district = cities.get(provinceIndex).getChildren().get(cityIndex);
            }
            List<TownModel> towns = district == null ? null : district.getChildren();
            TownModel town = null;
            if (towns != null && towns.size() > 0){
                if (areaIndex >= 0 && areaIndex < towns.size()){
                    town = cities.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(areaIndex);
                }
            }
            view.onAddressPicked(city, district, town);
        }
    }

    public void attachView(AddressPickerView view) {
        this.view = view;
    }

    public void loadCities() {
        if (view == null) {
            return;
        }
        String jsonData = readAssetJson();
        if (jsonData == null) {
            return;
        }

        Gson gson = new Gson();
        // If a failure happens before the assignment below, it is swallowed, cities keeps its
        // earlier value and the view gets no callback.
        try {
            PsovinceModel psovinceModel = gson.fromJson(jsonData, PsovinceModel.class);
            // cities is replaced rather than appended to, so the indices that selectAddress uses
            // later refer to this parse.
            cities = psovinceModel.getData();
            view.onCitiesLoaded(cities);
        } catch (Exception e) {
        }
    }

    /**
     * Relays a list chosen by the caller to the view; the presenter does not derive it from
     * cities.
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
