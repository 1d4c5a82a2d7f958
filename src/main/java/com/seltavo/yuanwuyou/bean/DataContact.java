/*
 * Wraps one list of ContactCharacter items, stored and returned as the same reference.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DataContact {
    private List<ContactCharacter> data;

    public List<ContactCharacter> getData() {
        return data;
    }

    public void setData(List<ContactCharacter> data) {
        this.data = data;
    }
}
