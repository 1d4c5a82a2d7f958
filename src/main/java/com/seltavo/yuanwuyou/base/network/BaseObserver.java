/*
 * Base RxJava observer for network calls that shows a progress dialog while a request runs, turns
 * failures into a toast and hands results to subclasses. onSubscribe shows the dialog, onNext
 * forwards non-null items to onSuccess, and onComplete or onError dismiss it. onError also maps
 * the throwable to a message and calls onFailure after the toast. The dialog is created lazily and
 * kept in a field, so show and dismiss always act on the same instance.
 */
package com.seltavo.yuanwuyou.base.network;

import android.app.Dialog;
import android.content.Context;
import android.net.ParseException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.seltavo.yuanwuyou.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {
    private Context context;
    private Dialog progressDialog;

    public BaseObserver(Context context) {
        this.context = context;
    }


    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(Throwable e);

    /**
     * Touching outside the dialog does not close it, so it stays up until onComplete or onError
     * dismisses it.
     */
    public Dialog createDialog() {
        progressDialog = new Dialog(context, R.style.indeterminate_dialog);
        View v = LayoutInflater.from(context).inflate(
                R.layout.dialog_progressbar, null);
        progressDialog.setContentView(v);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Read on subscribe, complete and error; it must return the same answer each time, or a dialog
     * shown on subscribe may never be dismissed.
     */
    protected abstract boolean shouldShowDialog();

    public void showDialog() {
        // The first show builds the dialog, and later shows reuse it.
        if (progressDialog == null) {
            createDialog();
        }
        progressDialog.show();
    }

    @Override
    public void onComplete() {
        if (shouldShowDialog()) dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "http is onError " + e.getMessage());
        String errorMsg;

        // The checks run in order and the first match picks the message; for example an
        // HttpException with code 404 gives the network-error text followed by 404, while code 400
        // gives the bad-request text followed by 400.
        if (e instanceof HttpException) {
            // HTTP错误
            HttpException httpException = (HttpException) e;
            if (400 == httpException.code()) {
                Log.e("BaseObserver", "http is onError 400 ： " + e.getMessage());
                errorMsg = "错误请求" + httpException.code();
            } else {
                errorMsg = "网络错误" + httpException.code();
            }
        } else if (e instanceof UnknownHostException) {
            // 无网络
            errorMsg = "网络连接错误，请检查网络";
        } else if (e instanceof InterruptedIOException) {
            // 连接超时
            errorMsg = "连接超时";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // 解析错误
            errorMsg = "解析错误";
        } else {
            // Any other throwable, including an AppException from the response converter, shows
            // its own message, so the server's error text reaches the user.
            errorMsg = e.getMessage();
        }
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        e.printStackTrace();
        // The dialog is closed before onFailure runs, so the subclass never sees it still showing.
        if (shouldShowDialog()) dismissDialog();
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        Log.d("BaseObserver", "http is onNext");
        // Null items are dropped without calling onSuccess.
        if (t != null) {
            onSuccess(t);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog appears as soon as the request is subscribed, before any network work; the
        // Disposable is not kept.
        if (shouldShowDialog()) showDialog();
    }
}
