// Stand-in for XUI's time picker change listener (com.xuexiang.xui.widget.picker.a.h, obfuscated f), which no registry serves.
package com.xuexiang.xui.widget.picker.a.h;

import java.util.Date;

public interface f {
    /** The date shown in the picker changed. */
    void a(Date date);
}
