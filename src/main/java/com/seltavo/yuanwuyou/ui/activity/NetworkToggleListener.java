/*
 * Switch listener that NetworkToggleUpdater installs on each poll, carrying that poll's
 * connectivity reading. When connected, the switch state follows the tap and the state is written
 * to preferences under "network_status". When offline, it builds a settings dialog with
 * NetworkSettingsCallback, forces the switch back and saves false. It reaches the activity through
 * the updater's poller, so pictureToggle and preferences must be set before polling starts.
 */
package com.seltavo.yuanwuyou.ui.activity;

import com.seltavo.yuanwuyou.base.util.ConfirmDialog;
import com.zcw.togglebutton.ToggleButton;

class NetworkToggleListener implements ToggleButton.c_2 {
    NetworkToggleUpdater updater;

    NetworkToggleListener(NetworkToggleUpdater networkToggleUpdater) {
        updater = networkToggleUpdater;
    }

    @Override
    public void a(boolean on) {

        // This is the value the creating poll read, not a fresh check at tap time.
        if (updater.isConnected) {// 当前网络连接正常，可用，不弹提示框
            if (on) {
                updater.poller.activity.pictureToggle.b();
                updater.poller.activity.networkEnabled = true;
            } else {
                updater.poller.activity.pictureToggle.a();
                updater.poller.activity.networkEnabled = false;
            }

            // 响应后，同时当前状态存储到 全局中 方便其他开发使用
            updater.poller.activity.preferences.putBoolean("network_status", updater.poller.activity.networkEnabled);

        } else {
            // 当前无网络连接，弹提示框
            ConfirmDialog dialog = new ConfirmDialog(updater.poller.activity, new NetworkSettingsCallback(this), "网络设置", "是否前往网络设置打开网络?", "去设置", "取消", true);

            // 弹框后开关置为关闭，网络状态置为 false
            updater.poller.activity.pictureToggle.a();
            // Also written to preferences in this branch, so the stored "network_status" matches the switch.
            updater.poller.activity.networkEnabled = false;
            updater.poller.activity.preferences.putBoolean("network_status", updater.poller.activity.networkEnabled);
        }

    }
}
