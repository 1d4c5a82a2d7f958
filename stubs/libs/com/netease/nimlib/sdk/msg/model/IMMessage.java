// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: one message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public interface IMMessage {
    MsgAttachment getAttachment();
}
