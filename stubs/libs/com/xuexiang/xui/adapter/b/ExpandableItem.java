// Part of the stand-in for XUI's simple adapters (com.xuexiang.xui.adapter.b), which no registry serves: a titled group of entries
// for the expandable popup (popupwindow.a.e). The callers never name this class.
package com.xuexiang.xui.adapter.b;

public class ExpandableItem {
    public final a_2 group;
    public final a_2[] children;

    public ExpandableItem(a_2 group, a_2... children) {
        this.group = group;
        this.children = children;
    }
}
