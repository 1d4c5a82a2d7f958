/*
 * Order status tabs, with positions 0 to 4 in declaration order. getPageNames returns the constant
 * names for use as tab titles.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * description: 订单状态页面数据
 */
public enum ContentPage {
    全部(0), 待付款(1), 待发货(2), 待收货(3),待评价(4);

    private final int position;

    ContentPage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public static String[] getPageNames() {
        ContentPage[] pages = ContentPage.values();
        String[] titles = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            titles[i] = pages[i].name();
        }
        return titles;
    }

    /**
     * Indexes values() directly, so it relies on each position equalling its declaration index. A
     * position outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public static ContentPage getPage(int position) {
        return ContentPage.values()[position];
    }

    public static int size() {
        return ContentPage.values().length;
    }
}
