package com.seltavo.yuanwuyou.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring for screens whose header runs under the status bar.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Lays the content out under a black status bar of the given alpha (0-255) and pads the
     * header view once by the status bar height so it stays below the bar.
     */
    public static void setTranslucentForView(Activity activity, int alpha, View header) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0));
        if (header != null && header.getTag(com.seltavo.yuanwuyou.R.id.status_bar_padded) == null) {
            header.setTag(com.seltavo.yuanwuyou.R.id.status_bar_padded, Boolean.TRUE);
            header.setPadding(header.getPaddingLeft(), header.getPaddingTop() + DimenUtils.getStatusBarHeight(activity),
                    header.getPaddingRight(), header.getPaddingBottom());
        }
    }
}
