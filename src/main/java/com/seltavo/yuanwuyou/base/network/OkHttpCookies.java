package com.seltavo.yuanwuyou.base.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class OkHttpCookies implements Serializable {
    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.c(name);
        builder = builder.e(value);
        builder = builder.expiresAt(expiresAt);
        builder = hostOnly ? builder.b(domain) : builder.a(domain);
        builder = builder.d(path);
        builder = secure ? builder.c() : builder;
        builder = httpOnly ? builder.b() : builder;
        clientCookies = builder.a();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.e());
        out.writeObject(cookies.i());
        out.writeLong(cookies.b());
        out.writeObject(cookies.a());
        out.writeObject(cookies.f());
        out.writeBoolean(cookies.h());
        out.writeBoolean(cookies.d());
        out.writeBoolean(cookies.c());
        out.writeBoolean(cookies.g());
    }
}
