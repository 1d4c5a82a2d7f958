/*
 * Serializable holder for the account, IM token and app key strings, each with a plain getter and
 * setter.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

public class MsgUserInfo implements Serializable {

    private String account;
    /**
     * Stored as given; nothing here checks the token or tracks its expiry.
     */
    private String imToken;
    private String appKey;

    public String getAccount() {
        return account;
    }

    public String getImToken() {
        return imToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
