// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: message observers; observeRecentContact gets the
// changed conversations. register true adds, false removes.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentObservers.remove(observer);
        if (register) {
            recentObservers.add(observer);
        }
    }

    void onRecentContact(List<RecentContact> changed) {
        for (Observer<List<RecentContact>> observer : new ArrayList<>(recentObservers)) {
            observer.onEvent(changed);
        }
    }
}
