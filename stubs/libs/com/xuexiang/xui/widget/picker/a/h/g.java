// Stand-in for XUI's time picker listener (com.xuexiang.xui.widget.picker.a.h, obfuscated g), which no registry serves.
package com.xuexiang.xui.widget.picker.a.h;

import android.view.View;

import java.util.Date;

public interface g {
    /** The date was confirmed. */
    void a(Date date, View v);
}
