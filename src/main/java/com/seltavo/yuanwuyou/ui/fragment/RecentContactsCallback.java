/*
 * Receives a recent-contacts query result and passes it to a MessageFragment. A successful,
 * non-null list is stored on the fragment, and each team session is passed to
 * updateOfflineContactAited. Loading is then marked done.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

class RecentContactsCallback extends RequestCallbackWrapper<List<RecentContact>> {
    final MessageFragment fragment;

    RecentContactsCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(int code, List<RecentContact> recents, Throwable e) {
        if (code != 200 || recents == null) {
            return;
        }

        fragment.recentContacts = recents;

        for (RecentContact recent : fragment.recentContacts) {
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                fragment.updateOfflineContactAited(recent);
            }
        }

        // The flag is set whether or not the fragment is attached, but the fragment is called back
        // only when isAdded is true.
        fragment.recentContactsLoaded = true;
        if (fragment.isAdded()) {
            fragment.onRecentContactsLoaded();
        }
    }
}
