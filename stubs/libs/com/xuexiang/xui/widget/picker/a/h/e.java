// Stand-in for XUI's option picker listener (com.xuexiang.xui.widget.picker.a.h, obfuscated e), which no registry serves.
package com.xuexiang.xui.widget.picker.a.h;

import android.view.View;

public interface e {
    /** The chosen option indexes (only the first level is used here; the others are 0). */
    boolean a(View v, int options1, int options2, int options3);
}
