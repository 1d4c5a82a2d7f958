/*
 * Other name for DimenUtils.dp2px, with the same rounding.
 */
package com.seltavo.yuanwuyou.base.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return DimenUtils.dp2px(context, dp);
    }
}
