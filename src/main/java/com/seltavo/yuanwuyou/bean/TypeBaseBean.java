package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * Base of the items of the mixed lists; viewType picks the row layout in the adapters.
 */
public class TypeBaseBean implements Serializable {

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
