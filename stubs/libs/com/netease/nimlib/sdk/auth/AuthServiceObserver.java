// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: login observers; register true adds, false removes.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each observer at most once. AuthService's onStatus and onSync calls notify copies of the
 * lists, so an observer may unregister while being notified.
 */
public class AuthServiceObserver {
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<LoginSyncStatus>> syncObservers = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        statusObservers.remove(observer);
        if (register) {
            statusObservers.add(observer);
        }
    }

    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        syncObservers.remove(observer);
        if (register) {
            syncObservers.add(observer);
        }
    }

    void onStatus(StatusCode code) {
        for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(code);
        }
    }

    void onSync(LoginSyncStatus status) {
        for (Observer<LoginSyncStatus> observer : new ArrayList<>(syncObservers)) {
            observer.onEvent(status);
        }
    }
}
