/*
 * Shows toasts through the XUI library; a static block applies two settings to an XUI widget
 * object once, when the class loads.
 */
package com.seltavo.yuanwuyou.base.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.xuexiang.xui.XUI;

public final class ToastUtil {

    static {
        com.xuexiang.xui.widget.b.b_2.a_2 toastStyle = com.xuexiang.xui.widget.b.b_2.a_2.a();
        toastStyle.a(200);
        toastStyle.a(false);
    }

    @MainThread
    public static void showToast(@NonNull final CharSequence message) {
        // Must run on the main thread, and always uses the context from XUI rather than one from
        // the caller.
        com.xuexiang.xui.widget.b.b_2.a(XUI.getContext(), message)
                .show();
    }

}
