/*
 * Lazily builds one shared OkHttpClient with the URL-rewriting interceptor, platform certificate
 * and hostname checks, and fixed connect, read and write timeouts. Every caller after the first
 * gets the same instance.
 */
package com.seltavo.yuanwuyou.base.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientFactory {

    private static OkHttpClient client = null;


    public static OkHttpClient getClient() {
        if (null == client) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Registered as an application interceptor, so it sees each call once before any retry
            // or redirect and can rewrite its host.
            builder.addInterceptor(new UrlInterceptor());
            // 使用系统默认的证书校验
            builder.sslSocketFactory(SslUtils.createSocketFactory(), SslUtils.createTrustManager());
            builder.hostnameVerifier(new SslUtils.PlatformHostnameVerifier());
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            client = builder.build();
        }
        return client;
    }
}
