// Stand-in for XOrmlite's logger (com.xuexiang.xormlite.c, obfuscated a_2), which no registry serves.
package com.xuexiang.xormlite.c;

import android.util.Log;

public final class a_2 {
    /** Logs the error. */
    public static void a(Throwable error) {
        Log.e("XOrmlite", String.valueOf(error.getMessage()), error);
    }
}
