package com.seltavo.yuanwuyou.view.address.modle;

import java.util.List;

/**
 * Root of the address asset JSON: {"data":[provinces]}.
 */
public class PsovinceModel {

    private List<CityModel> data;

    public List<CityModel> getData() {
        return data;
    }
}
