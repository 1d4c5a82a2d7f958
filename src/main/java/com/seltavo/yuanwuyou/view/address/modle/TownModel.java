package com.seltavo.yuanwuyou.view.address.modle;

/**
 * Third level of the address wheel (a district): id and label.
 */
public class TownModel {

    private int id;
    private String label;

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

    /** The text the wheel shows. */
    @Override
    public String toString() {
        return label;
    }
}
