/*
 * Carries one poll's connectivity reading to the UI thread, where run gives the switch a new
 * NetworkToggleListener bound to this reading and to the poller's activity.
 */
package com.seltavo.yuanwuyou.ui.activity;

    class NetworkToggleUpdater implements Runnable {
// 记录当前网络状态是否连接
boolean isConnected;
// 当前的网络类型
int networkType;
// 发起此次更新的轮询任务
FunctionActivity.NetworkStatusPoller poller;

NetworkToggleUpdater(FunctionActivity.NetworkStatusPoller poller, boolean isConnected, int networkType) {
        this.isConnected = isConnected;
        this.networkType = networkType;
        this.poller = poller;
        }

public void run() {

        poller.activity.pictureToggle.setOnToggleChanged(new NetworkToggleListener(this));
        }

}
