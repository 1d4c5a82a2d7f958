// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: a request's result. One made
// with its result is finished; one made empty is finished later by complete or fail. The callback gets the result as
// soon as both are there (code 200 to onSuccess, any other code to onFailed, an exception to onException).
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private boolean done;
    private int code;
    private T result;
    private Throwable exception;
    private RequestCallback<T> callback;

    public InvocationFuture() {
    }

    public InvocationFuture(int code, T result) {
        complete(code, result);
    }

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    public void complete(int code, T result) {
        this.code = code;
        this.result = result;
        done = true;
        deliver();
    }

    public void fail(Throwable exception) {
        this.exception = exception;
        done = true;
        deliver();
    }

    private void deliver() {
        if (!done || callback == null) {
            return;
        }
        RequestCallback<T> once = callback;
        callback = null;
        if (exception != null) {
            once.onException(exception);
        } else if (code == 200) {
            once.onSuccess(result);
        } else {
            once.onFailed(code);
        }
    }
}
