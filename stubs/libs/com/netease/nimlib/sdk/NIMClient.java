// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: each service is one in-memory
// object; a login with stored data goes through AuthService, which asks the stand-in server.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * With stored login data (non-null) it logs in as an auto-login, on the main thread's next turn, since
     * the SDK logs in in the background: observers registered right after init see the login.
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        if (loginInfo != null) {
            new Handler(Looper.getMainLooper()).post(() -> getService(AuthService.class).login(loginInfo));
        }
    }

    /** One instance per service class, made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            try {
                service = cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no service " + cls.getName(), e);
            }
            services.put(cls, service);
        }
        return (T) service;
    }
}
