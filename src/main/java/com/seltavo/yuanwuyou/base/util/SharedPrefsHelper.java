/*
 * Wraps one private SharedPreferences file, "quan_ok", opened from the application context, so
 * helpers built from any context read and write the same data. Writes use apply(), which saves to
 * disk in the background while reads right after already see the new value; put is another name
 * for putString.
 */
package com.seltavo.yuanwuyou.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app (one SharedPreferences file). Missing keys read as "", 0 and false.
 */
public class SharedPrefsHelper {

    private final SharedPreferences prefs;

    public SharedPrefsHelper(Context context) {
        // The application context is kept instead of the given one, so the helper never holds on
        // to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences("quan_ok", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
