// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: result of the local anti-spam check. operator:
// 0 no hit, 1 replaced (content is the replaced text), 2 intercepted, 3 blocked.
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
