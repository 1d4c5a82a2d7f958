package com.seltavo.yuanwuyou.view.address.modle;

import java.util.List;

/**
 * First level of the address wheel (a province): id, label and its cities.
 */
public class CityModel {

    private int id;
    private String label;
    private List<DistrictModel> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<DistrictModel> getChildren() {
        return children;
    }

    public void setChildren(List<DistrictModel> children) {
        this.children = children;
    }

    /** The text the wheel shows. */
    @Override
    public String toString() {
        return label;
    }
}
