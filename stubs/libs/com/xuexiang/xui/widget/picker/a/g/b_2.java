// Stand-in for XUI's time picker builder (com.xuexiang.xui.widget.picker.a.g, obfuscated b_2), which no registry serves.
package com.xuexiang.xui.widget.picker.a.g;

import android.content.Context;

import com.xuexiang.xui.widget.picker.a.c_2;
import com.xuexiang.xui.widget.picker.a.h.f;
import com.xuexiang.xui.widget.picker.a.h.g;

public class b_2 {
    private final Context context;
    private final g listener;
    private f changeListener;
    private String title;

    public b_2(Context context, g listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Listener for changes before the date is confirmed. */
    public b_2 a(f changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    /** Title. */
    public b_2 a(String title) {
        this.title = title;
        return this;
    }

    public c_2 a() {
        return new c_2(context, title, listener, changeListener);
    }
}
