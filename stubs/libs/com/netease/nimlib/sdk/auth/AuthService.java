// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: a local login: any non-empty account and
// token succeed (LOGINING, LOGINED, then the sync states); otherwise PWD_ERROR and code 302.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            observer.onStatus(StatusCode.PWD_ERROR);
            return new InvocationFuture<>(302, null);
        }
        observer.onStatus(StatusCode.LOGINING);
        observer.onStatus(StatusCode.LOGINED);
        observer.onSync(LoginSyncStatus.BEGIN_SYNC);
        observer.onSync(LoginSyncStatus.SYNC_COMPLETED);
        return new InvocationFuture<>(200, info);
    }
}
