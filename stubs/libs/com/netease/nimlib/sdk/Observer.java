// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: event listener.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
