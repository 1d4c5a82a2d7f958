// Stand-in for XUtil's entry point (com.xuexiang.xutil, obfuscated a_2), which no registry serves: keeps the application.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class a_2 {
    private static Application sApp;

    /** Init with the application. */
    public static void a(Application app) {
        sApp = app;
    }

    public static Context getContext() {
        return sApp;
    }
}
