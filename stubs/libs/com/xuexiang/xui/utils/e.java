// Stand-in for XUI's resource helper (com.xuexiang.xui.utils, obfuscated e), which no registry serves.
package com.xuexiang.xui.utils;

import com.xuexiang.xui.XUI;

public final class e {
    /** The string array with this id, read through the application XUI was given. */
    public static String[] h(int arrayId) {
        return XUI.getContext().getResources().getStringArray(arrayId);
    }
}
