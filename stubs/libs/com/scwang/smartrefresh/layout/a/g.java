// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves. Obfuscated name kept (the code only names it so): the header (RefreshHeader).
package com.scwang.smartrefresh.layout.a;

public interface g {
}
