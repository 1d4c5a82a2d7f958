// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: messages without a server. It keeps the
// custom attachment parser and, in memory, the recent conversations, newest first.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MsgService {
    private MsgAttachmentParser attachmentParser;
    private final List<RecentContact> recentContacts = new ArrayList<>();

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /** A copy of the recent conversations, newest first, delivered with code 200. */
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new InvocationFuture<List<RecentContact>>(200, new ArrayList<>(recentContacts));
    }

    /**
     * Stand-in only (called by NimUIKit.startP2PSession): puts the conversation first, replacing
     * the one with the same contact and session type, and tells the recent-contact observers.
     */
    public void saveRecentContact(RecentContact contact) {
        synchronized (this) {
            for (Iterator<RecentContact> it = recentContacts.iterator(); it.hasNext(); ) {
                RecentContact old = it.next();
                if (old.getContactId().equals(contact.getContactId()) && old.getSessionType() == contact.getSessionType()) {
                    it.remove();
                }
            }
            recentContacts.add(0, contact);
        }
        NIMClient.getService(MsgServiceObserve.class).onRecentContact(Collections.singletonList(contact));
    }
}
