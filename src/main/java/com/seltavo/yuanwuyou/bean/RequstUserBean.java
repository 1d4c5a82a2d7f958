package com.seltavo.yuanwuyou.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class RequstUserBean implements Serializable {
    private String username ="";
    private String password ="";

    /**
     * The constructor arguments replace the "" defaults, so a null argument stays null and a null
     * username prints as "null".
     */
    public RequstUserBean(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @NonNull
    @Override
    public String toString() {
        return "RequstUserBean [username=" + username + ", password=***]";
    }
}
