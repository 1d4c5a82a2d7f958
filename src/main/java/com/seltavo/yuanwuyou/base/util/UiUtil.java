/*
 * Collects small UI helpers: screen width in pixels, a global click throttle, keyboard hiding,
 * theme selection and a preset FlexboxLayoutManager.
 */
package com.seltavo.yuanwuyou.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.seltavo.yuanwuyou.R;
import com.xuexiang.xui.XUI;

public final class UiUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static long lastClickTime;

    // 距上次点击不少于1秒时返回true
    public static boolean isNotFastClick() {
        long time = System.currentTimeMillis();
        // One static timestamp is shared by every caller and updated even on rejected calls: after
        // an accepted tap at t, taps at t+600 and t+1300 both return false, since each gap is
        // measured from the previous tap.
        boolean isValid = time - lastClickTime >= 1000;
        lastClickTime = time;
        return isValid;
    }


    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

    public static void applyTheme(Activity activity) {
        if (ThemeManager.getInstance().isCustomTheme()) {
            // setTheme only affects views created afterwards, so call this before setContentView.
            activity.setTheme(R.style.CustomAppTheme);
        } else {
            XUI.initTheme(activity);
        }
    }

    public static FlexboxLayoutManager createFlexLayoutManager(Context context) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        manager.setJustifyContent(0);
        return manager;
    }

}
