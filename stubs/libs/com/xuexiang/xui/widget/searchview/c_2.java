// Stand-in for XUI's search suggestion filter (com.xuexiang.xui.widget.searchview, obfuscated c_2), which no registry serves.
package com.xuexiang.xui.widget.searchview;

public abstract class c_2 {
    /** Whether the suggestion matches what has been typed. */
    protected abstract boolean a(String item, String constraint);
}
