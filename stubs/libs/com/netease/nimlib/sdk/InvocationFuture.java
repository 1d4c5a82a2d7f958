// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: a finished request; setCallback delivers its
// result at once (code 200 to onSuccess, any other code to onFailed).
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private final int code;
    private final T result;

    public InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (code == 200) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
