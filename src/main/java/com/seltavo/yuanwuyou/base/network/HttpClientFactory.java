package com.seltavo.yuanwuyou.base.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientFactory {

    private static OkHttpClient client = null;


    public static OkHttpClient getClient() {
        if (null == client) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.a(new UrlInterceptor());
            // 使用系统默认的证书校验
            builder.sslSocketFactory(SslUtils.createSocketFactory(), SslUtils.createTrustManager());
            builder.hostnameVerifier(new SslUtils.PlatformHostnameVerifier());
            builder.a(10, TimeUnit.SECONDS);
            builder.c(30, TimeUnit.SECONDS);
            builder.b(30, TimeUnit.SECONDS);
            client = builder.a();
        }
        return client;
    }
}
