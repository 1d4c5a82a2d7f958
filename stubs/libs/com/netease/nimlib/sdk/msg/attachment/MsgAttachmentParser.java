// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: turns attachment JSON back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
