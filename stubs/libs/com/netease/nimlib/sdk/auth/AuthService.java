// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves. The IM service can't be had, so
// a login asks the stand-in server (stubs/server, which issues the IM accounts and tokens; its address is the
// system property nim.server, by default the shop's host on this machine) whether it issued that account and token.
// On the main thread it then reports LOGINING, and LOGINED with the sync states, or PWD_ERROR and code 302; a server
// that can't be reached ends the login with UNLOGIN and the exception.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            observer.onStatus(StatusCode.PWD_ERROR);
            return new InvocationFuture<>(302, null);
        }
        observer.onStatus(StatusCode.LOGINING);
        InvocationFuture<LoginInfo> future = new InvocationFuture<>();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                boolean accepted = accepted(info);
                main.post(() -> {
                    if (accepted) {
                        observer.onStatus(StatusCode.LOGINED);
                        observer.onSync(LoginSyncStatus.BEGIN_SYNC);
                        observer.onSync(LoginSyncStatus.SYNC_COMPLETED);
                        future.complete(200, info);
                    } else {
                        observer.onStatus(StatusCode.PWD_ERROR);
                        future.complete(302, null);
                    }
                });
            } catch (IOException e) {
                main.post(() -> {
                    observer.onStatus(StatusCode.UNLOGIN);
                    future.fail(e);
                });
            }
        }).start();
        return future;
    }

    /** Whether the server answers the account and token with success (resCode 1). */
    private static boolean accepted(LoginInfo info) throws IOException {
        String server = System.getProperty("nim.server", "http://api.shop.example:8000");
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/nim/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String form = "account=" + URLEncoder.encode(info.getAccount(), "UTF-8") + "&token=" + URLEncoder.encode(info.getToken(), "UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner answer = new Scanner(in, "UTF-8")) {
            return answer.useDelimiter("\\A").hasNext() && answer.next().replace(" ", "").contains("\"resCode\":\"1\"");
        } finally {
            connection.disconnect();
        }
    }
}
