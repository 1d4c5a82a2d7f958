// Stand-in for XUI's option picker builder (com.xuexiang.xui.widget.picker.a.g, obfuscated a_2), which no registry serves.
package com.xuexiang.xui.widget.picker.a.g;

import android.content.Context;

import com.xuexiang.xui.widget.picker.a.b_2;
import com.xuexiang.xui.widget.picker.a.h.e;

public class a_2 {
    private final Context context;
    private final e listener;
    private String title;
    private int selected;

    public a_2(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Title. */
    public a_2 a(String title) {
        this.title = title;
        return this;
    }

    /** Index of the option selected when the picker opens. */
    public a_2 a(int selected) {
        this.selected = selected;
        return this;
    }

    public b_2 a() {
        return new b_2(context, title, selected, listener);
    }
}
