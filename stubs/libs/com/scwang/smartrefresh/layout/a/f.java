// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves. Obfuscated name kept (the code only names it so): the footer (RefreshFooter).
package com.scwang.smartrefresh.layout.a;

public interface f {
}
