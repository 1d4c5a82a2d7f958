// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), which no registry serves: its log, written to android.util.Log.
package com.netease.nim.uikit.common.util.log.sdk.wrapper;

import android.util.Log;

public class AbsNimLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
