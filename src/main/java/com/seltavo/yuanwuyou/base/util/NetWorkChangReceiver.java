/*
 * Logs network changes from two broadcasts: a Wi-Fi state change logs the raw state value, and a
 * connectivity change logs a connected or disconnected message with a label chosen by
 * getNetworkName.
 */
package com.seltavo.yuanwuyou.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetWorkChangReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取到广播类型
//      TYPE_MOBILE：移动网络 TYPE_WIFI：WIFI网络 TYPE_NONE：没有网络
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){
            // 0 is used when the extra is absent.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            LogUtil.debug("TAG", "wifiState:" + wifiState);
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                // A connected and available network is logged only for Wi-Fi or mobile; any state
                // short of connected and available logs the disconnected message.
                if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        LogUtil.info("TAG",getNetworkName(networkInfo.getType()) + "连上");
                    }
                } else {
                    LogUtil.info("TAG",getNetworkName(networkInfo.getType()) + "断开");
                }

            }
        }
    }

    private String getNetworkName(int type) {
        // Any type other than mobile or Wi-Fi maps to the no-network label.
        return type == ConnectivityManager.TYPE_MOBILE ? "移动网络" : type == ConnectivityManager.TYPE_WIFI ? "WIFI网络" : "没有网络";
    }
}
