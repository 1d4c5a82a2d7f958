// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), which no registry serves: says which messages may not be revoked.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
