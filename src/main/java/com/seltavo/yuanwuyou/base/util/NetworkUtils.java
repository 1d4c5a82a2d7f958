/*
 * Both public checks read the active network through activeNetwork() and treat a missing
 * ConnectivityManager, no active network or one that is not connected as offline.
 */
package com.seltavo.yuanwuyou.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * ConnectivityManager type of the active network (TYPE_WIFI, TYPE_MOBILE...), -1 when offline.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A connected Wi-Fi network gives ConnectivityManager.TYPE_WIFI; any offline case gives
        // -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
