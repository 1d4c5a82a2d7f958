/*
 * pay() runs the blocking PayTask.payV2 on a new thread, turns its result map into paid or not,
 * and posts that to the main looper. The callback is read when the result arrives, not when pay()
 * is called, so replacing it in between redirects the report and setting it to null drops it.
 */
package com.seltavo.yuanwuyou.base.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.seltavo.yuanwuyou.bean.PayResult;

import java.util.Map;

/**
 * Runs an Alipay payment for an order-info string from the server and reports the result, on the
 * main thread, to the callback set last. Only resultStatus 9000 counts as paid.
 */
public class AlipayManager {

    public interface PayCallback {
        void onPaySuccess();

        void onPayFailure();
    }

    private static final AlipayManager INSTANCE = new AlipayManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it may be set from one thread while the posted result reads it on the main
     * thread.
     */
    private volatile PayCallback payCallback;

    public static AlipayManager getInstance() {
        return INSTANCE;
    }

    public void setPayCallback(PayCallback callback) {
        payCallback = callback;
    }

    public void pay(final Activity activity, final String orderInfo) {
        new Thread(() -> {
            boolean paid;
            try {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                paid = "9000".equals(new PayResult(result).getResultStatus());
            } catch (Exception e) {
                // Any exception from the SDK or from reading the result, such as a malformed
                // orderInfo, is reported as a failure instead of ending the thread.
                paid = false;
            }
            final boolean ok = paid;
            mainHandler.post(() -> {
                PayCallback cb = payCallback;
                if (cb == null) {
                    return;
                }
                if (ok) {
                    cb.onPaySuccess();
                } else {
                    cb.onPayFailure();
                }
            });
        }).start();
    }
}
