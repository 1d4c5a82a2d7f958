package com.seltavo.yuanwuyou.view.address.modle;

import java.util.List;

/**
 * Second level of the address wheel (a city): id, label and its districts.
 */
public class DistrictModel {

    private int id;
    private String label;
    private List<TownModel> children;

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

    public List<TownModel> getChildren() {
        return children;
    }

    public void setChildren(List<TownModel> children) {
        this.children = children;
    }

    /** The text the wheel shows. */
    @Override
    public String toString() {
        return label;
    }
}
