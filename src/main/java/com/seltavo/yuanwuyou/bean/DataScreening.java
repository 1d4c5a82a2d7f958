/*
 * Pairs a name with a list of strings in mlist. Both are stored exactly as given and may be null.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataScreening {
    private String name;
    private List<String> mlist;

    public List<String> getMlist() {
        return mlist;
    }

    public String getName() {
        return name;
    }

    public void setMlist(List<String> mlist) {
        this.mlist = mlist;
    }

    public void setName(String name) {
        this.name = name;
    }
}
