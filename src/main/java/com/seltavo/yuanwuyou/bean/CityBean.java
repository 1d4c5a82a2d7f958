/*
 * Maps one city record and its districts, matching the JSON sample documented in the class: scalar
 * fields for the city and a nested AreaBean list. It holds the values without parsing or checking
 * them.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class CityBean {

    /**
     * id : 3
     * citycd : 370100
     * areaName : 济南市
     * adcode : 0531
     * areaList : [{"id":4,"citycd":"370100","areaName":"市中区","adcode":""},{"id":5,"citycd":"370100","areaName":"槐荫区","adcode":""},{"id":6,"citycd":"370100","areaName":"天桥区","adcode":""}]
     */

    private int id;
    /**
     * citycd and adcode are kept as strings rather than ints, so a code with a leading zero, like
     * the sample adcode, keeps that zero.
     */
    private String citycd;
    private String areaName;
    private String adcode;
    private List<AreaBean> areaList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCitycd() {
        return citycd;
    }

    public void setCitycd(String citycd) {
        this.citycd = citycd;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }
}
