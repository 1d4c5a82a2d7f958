// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), which no registry serves: there is no chat screen. It keeps the
// account, the filters and the registered view holders; a started P2P session becomes a recent contact.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;

public class NimUIKit {
    private static String account;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    /** Nothing to start without a server. */
    public static void init(Context context) {
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    public static String getAccount() {
        return account;
    }

    /** Records the conversation with account as the newest recent contact (no message yet). */
    public static void startP2PSession(Context context, String account, Object customization) {
        NIMClient.getService(MsgService.class).saveRecentContact(new RecentContact(account, SessionTypeEnum.P2P, ""));
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }
}
