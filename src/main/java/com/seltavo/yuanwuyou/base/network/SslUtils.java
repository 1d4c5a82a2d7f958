/*
 * Builds TLS pieces backed by the platform's default trust store. createTrustManager returns the
 * first X509TrustManager from the default TrustManagerFactory, and createSocketFactory initializes
 * a TLS SSLContext with a trust manager from that same method. PlatformHostnameVerifier defers to
 * the default HttpsURLConnection verifier. Both factory methods return null instead of throwing
 * when setup fails.
 */
package com.seltavo.yuanwuyou.base.network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    public static SSLSocketFactory createSocketFactory() {
        SSLSocketFactory sf = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered; each call builds its own
            // trust manager and context.
            sc.init(null, new TrustManager[]{createTrustManager()}, new SecureRandom());
            sf = sc.getSocketFactory();
        } catch (Exception e) {

        }
        return sf;
    }

    public static X509TrustManager createTrustManager() {
        X509TrustManager xtm = null;
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default CA certificates.
            tmf.init((KeyStore) null);
            // The first X509 manager is used; if none exists the result stays null.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    xtm = (X509TrustManager) tm;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return xtm;
    }


    public static class PlatformHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Looks up the default verifier on each check, so it follows whatever default is in
            // effect at that moment.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
