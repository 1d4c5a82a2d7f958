package com.seltavo.yuanwuyou.bean.test;

import android.content.Context;
import android.widget.Toast;

public abstract class HttpListener implements IHttpCallback {

    private Context context;

    @Override
    public void error(Exception e) {
        // Shows the toast first when a context is set, then passes the exception on to the subclass's onError.
        if (context != null) {
            Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
        }
        onError(e);
    }

    /**
     * 返回异常
     * @param e
     */
    public abstract void onError(Exception e);
}
