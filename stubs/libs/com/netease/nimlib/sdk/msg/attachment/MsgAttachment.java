// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: custom message content.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
