/*
 * Static helpers for IM setup; setImAccount passes the account string straight to
 * NimUIKit.setAccount without checking it.
 */
package com.seltavo.yuanwuyou.im;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

public class ImAccountHelper {

    public static void initAppContext(Context context) {

        context.getApplicationContext();
    }


    /**
     * im 用户登录信息
     */
    public static void setImAccount(String account) {
        NimUIKit.setAccount(account);
    }


}
