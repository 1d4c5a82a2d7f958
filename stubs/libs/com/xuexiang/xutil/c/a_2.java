// Stand-in for XUtil's density helper (com.xuexiang.xutil.c, obfuscated a_2), which no registry serves.
package com.xuexiang.xutil.c;

import android.content.Context;

public final class a_2 {
    /** dp to px. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
