/*
 * Lists the page titles in tab order. Each constant's position equals its ordinal, and getPage
 * relies on that by indexing values() directly.
 */
package com.seltavo.yuanwuyou.bean.test;

/**
 * <p>描述：多页面管理</p>
 * 各种页面的标题定义
 */
public enum MultiPage {

    我的圈子(0),
    首页(1),
    商品(2),
    服务圈(3),
    财富圈(4),
    音乐圈(5),
    文化圈(6);

    MultiPage(final int position) {
        this.position = position;
    }


    private final int position;

    public static MultiPage getPage(int position) {
        // getPage(3) returns 服务圈. Any position outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
        return MultiPage.values()[position];
    }

    public static String[] getPageNames() {
        MultiPage[] pages = MultiPage.values();
        String[] pageNames = new String[pages.length];
        for (int i = 0; i < pages.length; ++i) {
            // name() returns the constant identifiers themselves, so the Chinese constants double
            // as display titles.
            pageNames[i] = pages[i].name();
        }
        return pageNames;
    }

    public static int size() {
        return MultiPage.values().length;
    }

    public int getPosition() {
        return position;
    }
}
