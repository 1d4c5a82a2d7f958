/*
 * Plain holder of an area record: an int id, areaName, and the strings adcode and citycd, with
 * getters and setters and no checks. It implements neither Serializable nor Parcelable.
 */
package com.seltavo.yuanwuyou.bean;

public class AreaBean {
    private int id;
    private String areaName;
    private String adcode;
    private String citycd;

    public String getAdcode() {
        return adcode;
    }

    public String getAreaName() {
        return areaName;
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

    public void setCitycd(String citycd) {
        this.citycd = citycd;
    }

    public void setId(int id) {
        this.id = id;
    }
}
