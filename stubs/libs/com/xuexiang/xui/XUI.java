// Stand-in for XUI's entry point XUI (com.xuexiang.xui), which no registry serves: keeps the application for the other XUI stand-ins.
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class XUI {
    private static Application sApp;
    private static boolean sDebug;

    public static void init(Application app) {
        sApp = app;
    }

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    public static Context getContext() {
        return sApp;
    }

    /** XUI would switch the activity to one of its own themes; this stand-in has none, so the activity keeps its theme. */
    public static void initTheme(Activity activity) {
    }
}
