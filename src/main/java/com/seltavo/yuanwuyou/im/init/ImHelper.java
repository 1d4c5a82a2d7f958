package com.seltavo.yuanwuyou.im.init;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * IM set-up for the main process. Called from QuanOKApplication after NIMClient.init; it follows
 * the online status in the log for as long as the app runs.
 */
public class ImHelper {
    private static ImHelper instance;

    private ImHelper() {
    }

    public static synchronized ImHelper getInstance() {
        if (instance == null) {
            instance = new ImHelper();
        }
        return instance;
    }

    public void init(Context context) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                Log.i("ImHelper", "im status " + statusCode.name() + " " + statusCode.getDesc());
            }
        }, true);
    }
}
