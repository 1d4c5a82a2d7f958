// Stand-in for XUI's vertical tab adapter (com.xuexiang.xui.widget.tabbar.b, obfuscated e), which no registry serves.
package com.xuexiang.xui.widget.tabbar.b;

public interface e {
    int getCount();

    /** Background colour of the tab. */
    int a(int position);

    /** Title of the tab. */
    d b(int position);

    /** Icon of the tab (the callers give none). */
    c_2 c(int position);

    /** Badge of the tab (the callers give none). */
    b_2 d(int position);
}
