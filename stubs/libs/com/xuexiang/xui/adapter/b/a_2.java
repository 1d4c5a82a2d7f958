// Stand-in for XUI's simple list item (com.xuexiang.xui.adapter.b, obfuscated a_2), which no registry serves: one titled menu entry.
package com.xuexiang.xui.adapter.b;

public class a_2 {
    private final CharSequence title;

    public a_2(CharSequence title) {
        this.title = title;
    }

    /** The title. */
    public CharSequence b() {
        return title;
    }
}
