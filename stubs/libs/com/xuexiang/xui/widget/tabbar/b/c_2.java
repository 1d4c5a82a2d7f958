// Stand-in for XUI's vertical tab icon (com.xuexiang.xui.widget.tabbar.b, obfuscated c_2), which no registry serves. The callers
// only return null for it, so it carries nothing.
package com.xuexiang.xui.widget.tabbar.b;

public final class c_2 {
}
