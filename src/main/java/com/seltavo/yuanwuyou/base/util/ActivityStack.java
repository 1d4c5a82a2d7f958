/*
 * Holds a process-wide static list of activities; removeActivity drops the first equal entry and
 * does nothing if the activity is absent.
 */
package com.seltavo.yuanwuyou.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public static List<Activity> activities = new ArrayList<>();

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
