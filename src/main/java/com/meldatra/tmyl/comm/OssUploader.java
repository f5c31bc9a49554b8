package com.meldatra.tmyl.comm;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.util.MainThreadPoster;
import com.meldatra.tmyl.bean.response.OssToken;

import java.io.File;

/**
 * Uploads a file to Aliyun OSS with the temporary credentials, bucket and endpoint of an OssToken
 * from the server; the result comes back through the callback on the main thread, since the
 * callers go on to update their screens and send requests that show loading dialogs.
 */
public class OssUploader {

    /**
     * A new client for every call, so each upload uses the credentials of the token passed in.
     */
    public static void upload(Context context, OssToken token, File file, String objectKey,
                              OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSStsTokenCredentialProvider credentials = new OSSStsTokenCredentialProvider(
                token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        // Built on the application context, so the client does not hold on to the calling
        // activity.
        OSSClient client = new OSSClient(context.getApplicationContext(), token.getEndpoint(), credentials, new ClientConfiguration());
        PutObjectRequest request = new PutObjectRequest(token.getBucketName(), objectKey, file.getAbsolutePath());
        // Both branches post to the main thread, so the callback never runs on the SDK's own
        // thread.
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest put, PutObjectResult result) {
                MainThreadPoster.getHandler().post(() -> callback.onSuccess(put, result));
            }

            @Override
            public void onFailure(PutObjectRequest put, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null: clientException is for local and network errors,
                // serviceException for errors returned by OSS.
                MainThreadPoster.getHandler().post(() -> callback.onFailure(put, clientException, serviceException));
            }
        });
    }
}
