package com.seltavo.yuanwuyou.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Aliyun OSS access with the temporary STS credentials from /api/oss/getSts: uploads a file under
 * an object name and turns object names (what the server stores for pictures) into URLs that can
 * be loaded. Build it with the credentials, endpoint and bucket, then call init() once.
 */
public class OssClient {

    private static final String TAG = "OssClient";
    /** Signed URLs stay valid for one hour. */
    private static final long URL_EXPIRE_SECONDS = 60 * 60;

    /** Upload progress in percent. 100 comes once, after OSS has stored the whole file. */
    public interface OssUploadProgressListener {
        void onProgress(double progress);
    }

    private final Context context;
    private final String accessKeyId, accessKeySecret, endpoint, bucketName, securityToken;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OSS oss;
    private volatile OssUploadProgressListener progressListener;

    public OssClient(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName, String securityToken) {
        this.context = context;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.securityToken = securityToken;
    }

    public void init() {
        oss = new OSSClient(context, endpoint, new OSSStsTokenCredentialProvider(orEmpty(accessKeyId), orEmpty(accessKeySecret), orEmpty(securityToken)));
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * May be set after upload(): progress is reported on the main thread, after the caller's
     * current code has run.
     */
    public void setProgressListener(OssUploadProgressListener listener) {
        progressListener = listener;
    }

    /** Uploads the file at filePath as objectName in the background. */
    public void upload(final Context context, String objectName, String filePath) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectName, filePath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (totalSize > 0 && currentSize < totalSize) report(currentSize * 100.0 / totalSize);
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                report(100);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                final Exception e = clientException != null ? clientException : serviceException;
                Log.e(TAG, "upload failed: " + request.getObjectKey(), e);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "上传失败：" + (e == null ? "" : e.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * A loadable URL for an object name: signed with the STS credentials, as the bucket is
     * private. Empty names and names that are already http(s) URLs come back unchanged.
     */
    public String getObjectUrl(String objectName) {
        if (TextUtils.isEmpty(objectName) || objectName.startsWith("http://") || objectName.startsWith("https://")) {
            return objectName;
        }
        String key = objectName.startsWith("/") ? objectName.substring(1) : objectName;
        if (oss == null) init();
        try {
            return oss.presignConstrainedObjectURL(bucketName, key, URL_EXPIRE_SECONDS);
        } catch (Exception e) {
            // no usable credentials yet: the plain address still works for public objects
            Log.w(TAG, "could not sign " + key + ": " + e.getMessage());
            return oss.presignPublicObjectURL(bucketName, key);
        }
    }

    private void report(final double progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OssUploadProgressListener listener = progressListener;
                if (listener != null) listener.onProgress(progress);
            }
        });
    }
}
