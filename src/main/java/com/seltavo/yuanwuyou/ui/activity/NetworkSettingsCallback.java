/*
 * Dialog listener that NetworkToggleListener uses when offline: cancel does nothing, and confirm
 * opens the system wireless settings through the activity reached via the listener, its updater
 * and the poller.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;

import com.seltavo.yuanwuyou.base.util.ConfirmDialog;

class NetworkSettingsCallback implements ConfirmDialog.ConfirmDialogListener {


    NetworkToggleListener toggleListener;

    NetworkSettingsCallback(NetworkToggleListener networkToggleListener) {
        toggleListener = networkToggleListener;
    }

    @Override
    public void onCancel() {
        return;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        toggleListener.updater.poller.activity.startActivity(intent);
    }


}
