/*
 * Uploads one local file to an OSS bucket under a random object name inside a folder, then reports
 * the object name or a failure to the listener on the main thread. The constructor only works out
 * the folder and file suffix; nothing is sent until uploadFile is called, and each call picks a
 * new name.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mb.adsdk.AdConfig;
import com.mb.adsdk.interfaces.MbUploadListener;

import java.util.UUID;

public class MbUpLoadFile {

    private Activity activity;

    private String filePath;
    private String folder;
    private String suffix;
    private String fileName;

    private MbUploadListener mbUploadListener;

    /**
     * Static and bound to the main looper, so listener callbacks run on the UI thread whichever
     * thread the OSS client completes on.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * An empty folder becomes "image"; a null file path throws at lastIndexOf.
     */
    public MbUpLoadFile(Activity activity, String sFolder, String mFilePath, MbUploadListener mbUploadListener) {
        this.activity = activity;

        if (TextUtils.isEmpty(sFolder)) {
            this.folder = "image";
        } else {
            this.folder = sFolder;
        }

        this.filePath = mFilePath;
        // 文件无扩展名时后缀为空
        int dotIndex = mFilePath.lastIndexOf(".");
        // Example: "/sdcard/a/photo.jpg" gives ".jpg".
        this.suffix = dotIndex >= 0 ? mFilePath.substring(dotIndex) : "";
        this.mbUploadListener = mbUploadListener;
    }

    public void uploadFile() {
        // A random UUID with its dashes removed, 32 hex characters, so repeated uploads of the
        // same file get different names.
        String oid = UUID.randomUUID().toString().replaceAll("-", "");

        // Example: folder "image" and suffix ".jpg" give "image/", then the 32 characters, then
        // ".jpg".
        fileName = folder + "/" + oid + suffix;

        OSSCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(AdConfig.ACCESS_KEY_ID, AdConfig.ACCESS_KEY_SECRET);

        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 设置全局连接超时时间
        config.setSocketTimeout(15 * 1000); // 设置全局数据传输的超时时间
        config.setMaxConcurrentRequest(5); // 设置全局并发请求数
        config.setMaxErrorRetry(2); // 设置全局失败请求重试次数

        OSSLog.enableLog();

        OSSClient client = new OSSClient(activity, AdConfig.ENDPOINT(), provider);

        PutObjectRequest request = new PutObjectRequest(AdConfig.BUCKET_NAME, fileName, filePath);

        // Runs asynchronously, with both outcomes posted through mHandler; a failure reaches the
        // listener as code 0 with a fixed message, without the exception details.
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mbUploadListener.fail(0,"上传失败");
                    }
                });
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reports the object key within the bucket, not a full URL.
                        mbUploadListener.success(fileName);
                    }
                });
            }
        });
    }
}
