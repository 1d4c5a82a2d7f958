package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * One spec dimension of a goods item: its key (spec1, spec2, spec3), its name and the values
 * to choose from.
 */
public class GoodsSpecBean {

    private String key;
    private String name;
    private List<String> list;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<String> getList() {
        return list;
    }
}
