// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: the SDK's internal log (obfuscated name),
// written to android.util.Log.
package com.netease.nimlib.k.b.b;

import android.util.Log;

public class a_2 {
    public static void B(String msg) {
        Log.i("NIM", msg);
    }
}
