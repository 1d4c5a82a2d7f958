package com.seltavo.yuanwuyou.base.network;

import com.seltavo.yuanwuyou.base.util.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request;
        Request oldRequest = chain.d();


        HttpUrl newUrl;
        //由原来的request创建builder
        Request.Builder newRequestBuilder = oldRequest.f();

        List<String> domains = oldRequest.b("urlname");

        if (domains != null && domains.size() > 0) {
            newRequestBuilder.a("urlname");//去除配置信息
            String domain = domains.get(0);//获取配置信息
            String domainUrl = null;
            HttpUrl domainBaseUrl = null;
            if ("user".equals(domain)) {
                domainUrl = "http://uc.shop.example:8000";
                domainBaseUrl = HttpUrl.e(domainUrl);
            } else if ("b2c".equals(domain)) {
                domainUrl = "http://b2c.shop.example:8001";
                domainBaseUrl = HttpUrl.e(domainUrl);
            }
            HttpUrl oldUrl = oldRequest.g();
            HttpUrl.Builder newUrlBuilder = oldUrl.i();
            newUrlBuilder.d(domainBaseUrl.n());
            newUrlBuilder.b(domainBaseUrl.g());
            newUrlBuilder.a(domainBaseUrl.k());
            newUrl = newUrlBuilder.a();
            LogUtil.info("OkHttpClient", "intercept: " + newUrl.toString());
            request = newRequestBuilder.url(newUrl).a();
            return chain.proceed(request);
        } else {
            request = oldRequest;
            return chain.proceed(request);
        }
    }
}
