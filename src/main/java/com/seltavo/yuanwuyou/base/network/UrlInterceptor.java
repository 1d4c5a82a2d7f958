/*
 * OkHttp interceptor that reroutes a request to another server chosen by its "urlname" header. A
 * value of "user" or "b2c" replaces the URL's scheme, host and port with the matching base while
 * keeping path and query. The header is removed in both cases, so it is never sent. Requests with
 * any other value go out with only the header removed, and requests without the header pass
 * through untouched.
 */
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
        Request oldRequest = chain.request();


        HttpUrl newUrl;
        //由原来的request创建builder
        Request.Builder newRequestBuilder = oldRequest.newBuilder();

        // All values of the header come back, but only the first one chooses the server.
        List<String> domains = oldRequest.headers("urlname");

        if (domains != null && domains.size() > 0) {
            newRequestBuilder.removeHeader("urlname");//去除配置信息
            String domain = domains.get(0);//获取配置信息
            String domainUrl = null;
            HttpUrl domainBaseUrl = null;
            if ("user".equals(domain)) {
                domainUrl = "http://uc.shop.example:8000";
                domainBaseUrl = HttpUrl.parse(domainUrl);
            } else if ("b2c".equals(domain)) {
                domainUrl = "http://b2c.shop.example:8001";
                domainBaseUrl = HttpUrl.parse(domainUrl);
            } else {
                // Unknown values keep the original URL; only the routing header is stripped.
                return chain.proceed(newRequestBuilder.build());
            }
            // Path, query and fragment come from the original URL; for example a request for
            // /v1/login?x=1 marked "user" keeps /v1/login?x=1 but goes to the user base's host on
            // port 8000.
            HttpUrl oldUrl = oldRequest.url();
            HttpUrl.Builder newUrlBuilder = oldUrl.newBuilder();
            newUrlBuilder.scheme(domainBaseUrl.scheme());
            newUrlBuilder.host(domainBaseUrl.host());
            newUrlBuilder.port(domainBaseUrl.port());
            newUrl = newUrlBuilder.build();
            LogUtil.info("OkHttpClient", "intercept: " + newUrl.toString());
            request = newRequestBuilder.url(newUrl).build();
            return chain.proceed(request);
        } else {
            request = oldRequest;
            return chain.proceed(request);
        }
    }
}
