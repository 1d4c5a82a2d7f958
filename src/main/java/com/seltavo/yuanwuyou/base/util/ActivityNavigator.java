package com.seltavo.yuanwuyou.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens a screen by class. navigate and navigateTo are the names some callers use for the same call.
 */
public class ActivityNavigator {

    private static final ActivityNavigator INSTANCE = new ActivityNavigator();

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    public void startActivity(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void navigate(Context context, Class<?> target) {
        startActivity(context, target);
    }

    public void navigateTo(Context context, Class<?> target) {
        startActivity(context, target);
    }
}
