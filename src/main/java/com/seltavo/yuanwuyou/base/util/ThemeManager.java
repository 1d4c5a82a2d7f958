package com.seltavo.yuanwuyou.base.util;

/**
 * Which theme the screens take: the app's own CustomAppTheme, or XUI's. Nothing in the app
 * switches to the custom one, so XUI's stays.
 */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();
    private boolean customTheme;

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public boolean isCustomTheme() {
        return customTheme;
    }
}
