// Stand-in for XUI's vertical tab badge (com.xuexiang.xui.widget.tabbar.b, obfuscated b_2), which no registry serves. The callers
// only return null for it, so it carries nothing.
package com.xuexiang.xui.widget.tabbar.b;

public final class b_2 {
}
