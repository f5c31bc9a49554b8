/*
 * Lets the user pick a face photo with PhotoPicker, fetches an OSS token, uploads the photo under
 * a per-user key, and reports the outcome as a HeadAuthEvent before closing. Control runs from
 * onClick to onActivityResult to upload to finishWith. The loading dialog opened when the token
 * request starts is closed in finishWith or on a token error.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.UserSession;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Head detection, the step of the real-person and avatar checks that captures the face: the photo
 * taken goes to OSS and its key is handed back through a HeadAuthEvent (auth false when it could
 * not be sent), then the screen closes. A call that comes in closes it.
 */
public class HeadAuth2Activity extends BaseActivity {
    /**
     * Matched in onActivityResult; results for any other request code are ignored.
     */
    private static final int REQUEST_FACE = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, HeadAuth2Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_head_auth2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_head_auth2);
    }

    @OnClick(R.id.head_auth2_capture)
    public void onClick(View view) {
        PhotoPicker.openPicker(this, REQUEST_FACE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other requests and empty results are ignored, and the screen stays open
        // for another capture.
        if (requestCode == REQUEST_FACE && resultCode == RESULT_OK && data != null) {
            // Only the first photo of the list returned under this extra is used.
            List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (photos != null && !photos.isEmpty()) {
                upload(new File(photos.get(0).path));
            }
        }
    }

    private void upload(File face) {
        // The dialog opens as soon as the token request subscribes and stays up through the
        // upload.
        new UserSession().getOssToken().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<OssToken>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingDialog(R.string.waitting);
            }

            @Override
            public void onNext(OssToken token) {
                // The key joins the user id and the current milliseconds; for example, user 42 at
                // 123456 gives 42/face_123456.jpg. The object is stored under user/ plus the key,
                // while the event carries the key without that prefix.
                String key = UserManager.getInstance().getUser().getId() + "/face_" + System.currentTimeMillis() + ".jpg";
                OssUploader.upload(getActivity(), token, face, "user/" + key, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        finishWith(new HeadAuthEvent(key, true));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Any client or service failure is reported as auth false with no key,
                        // which the listening screen shows as a detection failure.
                        finishWith(new HeadAuthEvent(null, false));
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                // A token failure keeps the screen open, so the user can pick again.
                dismissLoadingDialog();
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    /**
     * Dismisses the dialog before posting the event and closing, so the dialog is not left on a
     * finishing activity.
     */
    private void finishWith(HeadAuthEvent event) {
        dismissLoadingDialog();
        EventBus.post(event);
        finish();
    }
}
