/*
 * The constructor builds and shows an AlertDialog at once, so creating the object is its whole
 * use; the two buttons forward to the listener's onConfirm and onCancel.
 */
package com.seltavo.yuanwuyou.base.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Confirm/cancel prompt, shown as soon as it is constructed.
 */
public class ConfirmDialog {

    public interface ConfirmDialogListener {
        void onCancel();

        void onConfirm();
    }

    public ConfirmDialog(Context context, final ConfirmDialogListener listener, String title, String message,
                         String confirmText, String cancelText, boolean cancelable) {
        // When cancelable is true, back press or an outside tap closes the dialog without calling
        // either listener method.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, (d, w) -> listener.onConfirm())
                .setNegativeButton(cancelText, (d, w) -> listener.onCancel())
                .show();
    }
}
