/*
 * Declares a class whose constructor accepts a Context but stores nothing.
 */
package com.seltavo.yuanwuyou.base.util;

import android.content.Context;

public class ContextHelper {
    public ContextHelper(Context context) {
    }
}
