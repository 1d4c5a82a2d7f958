package com.seltavo.yuanwuyou.base.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; log and logInfo write at info level like info.
 */
public class LogUtil {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }
}
