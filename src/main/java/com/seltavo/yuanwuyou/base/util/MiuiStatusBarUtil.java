/*
 * Toggles a dark status bar flag through reflection, but only when the ro.miui.ui.version.name
 * system property is V6, V7 or V8; for any other value, or when the property could not be read,
 * setStatusBarDarkMode does nothing.
 */
package com.seltavo.yuanwuyou.base.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MiuiStatusBarUtil {
    private static String miuiVersion;

    static {
        try {
            // SystemProperties is hidden from the public SDK, so it is reached by reflection; on
            // failure the trace is printed and miuiVersion stays null.
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getDeclaredMethod("get", String.class);
            miuiVersion = (String) get.invoke(props, "ro.miui.ui.version.name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        if (TextUtils.equals("V6", miuiVersion)
                || TextUtils.equals("V7", miuiVersion)
                || TextUtils.equals("V8", miuiVersion)) {
            Class<? extends Window> clazz = activity.getWindow().getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                // The flag value is also passed as the mask, so darkmode true sets that bit and
                // false clears it; any reflection failure is printed and ignored.
                extraFlags.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
