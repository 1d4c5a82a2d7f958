// Stand-in for XUI's density helper (com.xuexiang.xui.utils, obfuscated b_2), which no registry serves.
package com.xuexiang.xui.utils;

import android.content.res.Resources;

public final class b_2 {
    /** dp to px. */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
