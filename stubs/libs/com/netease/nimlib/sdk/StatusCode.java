// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN("未登录"), LOGINING("正在登录"), LOGINED("已登录"), KICKOUT("被其他端踢掉"), PWD_ERROR("用户名或密码错误");

    private final String desc;

    StatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /** Kicked out or refused: the SDK does not log in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
