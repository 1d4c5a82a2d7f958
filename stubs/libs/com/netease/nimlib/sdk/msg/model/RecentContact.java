// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: one recent conversation: the contact (account or
// team id), its session type and the text of its last message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String content;

    public RecentContact(String contactId, SessionTypeEnum sessionType, String content) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.content = content;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getContent() {
        return content;
    }
}
