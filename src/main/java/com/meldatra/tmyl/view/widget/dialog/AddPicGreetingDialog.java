/*
 * A bottom-sheet dialog lets the user pick one image, compresses it, uploads it to OSS and saves
 * it as an image greeting. The picker result comes back through onActivityResult with request code
 * 1. Compression then fills greetRequest and localImagePath. The add button runs a chain: fetch an
 * OSS token, upload the file under a per-user key, save the greeting, notify successCallback and
 * dismiss. greetRequest's message holds the local path until the upload succeeds and the remote
 * key after that, and an empty message blocks the add button. One loading indicator spans the
 * token fetch, the upload and the save, and each failure point hides it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.seek.biscuit.CompressResult;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class AddPicGreetingDialog extends BaseDialog {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    SuccessCallback successCallback;
    /**
     * Created once per dialog and changed as the flow goes on; its message stays empty until a
     * photo has been compressed.
     */
    GreetMessageRequest greetRequest = new GreetMessageRequest();
    /**
     * Path of the compressed local file that the upload step reads; unlike greetRequest's message,
     * it is never replaced by the remote key.
     */
    String localImagePath;


    /**
     * All three bound views land here. The request code 1 passed to the picker must match the
     * check in onActivityResult.
     */
    @OnClick({R.id.close, R.id.addGreeting, R.id.btn_add_img})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addGreeting:
                uploadGreetImage();
                break;
            case R.id.btn_add_img:
                PhotoPicker.openPicker(this, 1);
                break;
            case R.id.close:
                dismissAllowingStateLoss();
                break;
        }
    }

    public void setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-in animation style; size and placement come from the getDialog*
        // overrides below.
        setStyle(2, R.style.BottomInDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1, the picker launched above, is handled; a
        // cancelled pick leaves the current image and request unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                List<Photo> photoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                onPhotosSelected(photoList);
            }
        }
    }

    private void uploadGreetImage() {
        // An empty message means no photo has been compressed yet, so nothing is uploaded.
        if (TextUtils.isEmpty(greetRequest.getMessage())) {
            UiHelper.getToaster().showText(UiHelper.getAppContext(), "请先添加打招呼图片");
            return;
        }
        // Step one of three: the OSS token obtained here authorizes the upload in uploadImage,
        // whose success then triggers saveGreeting.
        ApiHelper.getInstance().getOssToken()
                .compose(MainScheduler.bindLifecycle(this))
                .subscribe(new ApiObserver<OssToken>() {
                    @Override
                    public void onSuccess(OssToken data) {
                        uploadImage(data);
                    }

                    @Override
                    public void onFail(ApiException f_) {
                        hideLoading();
                        UiHelper.getToaster().showText(getContext(), f_.getErrorMsg());
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The loading indicator shown here stays up through the upload and the
                        // save; only a failure or the final save success hides it.
                        showLoading(R.string.waitting);
                    }


                    // The object key joins the user id, the current millis and the file name. For
                    // id 42 and file a.jpg the object goes to user/42/<millis>a.jpg, while only
                    // 42/<millis>a.jpg is saved as the message. The millis keep repeated uploads
                    // of the same file apart.
                    public void uploadImage(OssToken data) {
                        File file = new File(localImagePath);
                        String key = UserManager.getInstance().getUser().getId() + "/" + System.currentTimeMillis() + file.getName();
                        String objectKey = "user/" + key;
                        OssUploader.upload(getContext(), data, file, objectKey, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // Swaps the local path for the uploaded key, so the saved greeting
                                // refers to the stored object. A retry after this point builds
                                // the File from the kept local path.
                                greetRequest.setMessage(key);
                                saveGreeting();
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // An upload failure only hides the loading indicator; no message
                                // is shown and greetRequest keeps the local path, so pressing add
                                // again retries from the token step.
                                hideLoading();
                            }
                        });
                    }
                });
    }

    private void saveGreeting() {
        // The type is set right before the save, so every saved request is marked as an image
        // greeting.
        greetRequest.setType(GreetMessageType.IMAGE);
        ApiHelper.getInstance().getSaveGreetMessage(greetRequest)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                        UiHelper.getToaster().showTextRes(getContext(), R.string.add_greeting_ok);
                        // setSuccessCallback must have been called before a save can finish here.
                        successCallback.Success();
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(ApiException f_) {
                        hideLoading();
                        UiHelper.getToaster().showText(getContext(), f_.getErrorMsg());
                    }

                    // Left empty because the loading indicator shown at the token request is still
                    // up.
                    @Override
                    public void onStart(Disposable d) {

                    }
                });
    }

    private void onPhotosSelected(List<Photo> photos) {
        // Loading stays up until onZipFinished runs at the end of compression.
        showLoading(R.string.zipping);
        // 压缩图片
        PhotoPicker.compressPhotos(getContext(), photos, this::onZipFinished);
    }

    private void onZipFinished(CompressResult originalFile) {
        hideLoading();

        // Only the first successfully compressed path is used; it becomes both the pending message
        // and the upload source, and is previewed in ivImg. If none succeeded, the previous
        // selection stays and an error is shown.
        if (originalFile.mSuccessPaths.size() > 0) {
            greetRequest.setMessage(originalFile.mSuccessPaths.get(0));
            localImagePath = originalFile.mSuccessPaths.get(0);
            ImageLoader.loadFile(originalFile.mSuccessPaths.get(0), ivImg);
        } else {
            UiHelper.getToaster().showTextRes(getActivity(), R.string.error_pic_zipping);
        }
    }

    /**
     * Full width, content height and bottom gravity, together with the BottomInDialog style, make
     * the dialog a bottom sheet.
     */
    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_pic_greeting;
    }

    /**
     * Called once the greeting is saved on the server, just before the dialog dismisses.
     */
    public interface SuccessCallback {
        void Success();
    }
}
