/*
 * Holds one province-level region, with an int id, three strings for adcode, areaName and citycd,
 * and a list of CityBean entries. It offers plain getters and setters with no checks.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class ProvinceBean {

    /**
     * id : 0
     * adcode : 110000
     * areaName : 北京市
     * cityVoList :
     * citycd : BJ
     */

    private int id;
    /**
     * Kept as a String, so a code such as the example 110000 compares as text, not as a number.
     */
    private String adcode;
    private String areaName;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<CityBean> cityVoList;
    private String citycd;

    public String getAdcode() {
        return adcode;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CityBean> getCityVoList() {
        return cityVoList;
    }

    public String getCitycd() {
        return citycd;
    }

    public int getId() {
        return id;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityVoList(List<CityBean> cityVoList) {
        this.cityVoList = cityVoList;
    }

    public void setCitycd(String citycd) {
        this.citycd = citycd;
    }

    public void setId(int id) {
        this.id = id;
    }
}
