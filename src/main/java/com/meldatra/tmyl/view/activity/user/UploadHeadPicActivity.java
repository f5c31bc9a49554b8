/*
 * Changes the user's avatar in steps. The picker result is shown in the image view and kept in
 * avatar. Submitting fetches an OSS token, uploads the file under a key built from the user id,
 * the time and the file name, then asks the server to make that key the avatar. On success the
 * user is reloaded through UserManager and the screen closes. One loading dialog covers the whole
 * chain and is closed at whichever step ends it.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.UpdateAvatarRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Uploading an avatar: a photo from the album (or camera) is shown, then sent to OSS and made my
 * avatar with user/v1/updateAvatar; the user is reloaded so every screen shows the new one.
 */
public class UploadHeadPicActivity extends BaseActivity {
    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int REQUEST_AVATAR = 1;

    @BindView(R.id.upload_head_pic_img)
    ImageView uploadHeadPicImg;

    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * The picked file. It is null until a photo is chosen, and submit refuses to upload while it
     * is null.
     */
    private File avatar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_head_pic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_upload_head_pic);
        // Starts with the current avatar so the user sees what will be replaced.
        ImageLoader.loadImage(UserManager.getInstance().getUser().getAvatar(), uploadHeadPicImg);
    }

    @OnClick({R.id.upload_head_pic_img, R.id.upload_head_pic_choose, R.id.upload_head_pic_submit})
    public void onClick(View view) {
        // Tapping the image or the choose view opens the picker; only the submit view uploads.
        if (view.getId() != R.id.upload_head_pic_submit) {
            PhotoPicker.openPicker(this, REQUEST_AVATAR);
        } else if (avatar == null) {
            ToastUtil.showMessageRes(this, R.string.hint_choose_avatar);
        } else {
            upload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves avatar and the image as they were.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            // Reads the list under the key the photo library stores its results with; only the
            // first photo is used.
            List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (photos != null && !photos.isEmpty()) {
                avatar = new File(photos.get(0).path);
                ImageLoader.loadFile(avatar.getAbsolutePath(), uploadHeadPicImg);
            }
        }
    }

    private void upload() {
        api.getOssToken().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<OssToken>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingDialog(R.string.submiting);
            }

            @Override
            public void onNext(OssToken token) {
                // For user 42 and file a.jpg, the key is 42/, then the current millisecond count,
                // then a.jpg. The time keeps repeated uploads of the same file apart.
                String key = UserManager.getInstance().getUser().getId() + "/" + System.currentTimeMillis() + avatar.getName();
                // The object is stored at user/ plus the key, while updateAvatar below is sent the
                // key alone.
                OssUploader.upload(getActivity(), token, avatar, "user/" + key, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The loading dialog stays open here; updateAvatar closes it when its
                        // request ends.
                        updateAvatar(key);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // An upload failure reuses this observer's onError, so it ends the same
                        // way as a failed token request: the dialog closes and a message shows.
                        onError(new ApiException(-1, getString(R.string.upload_failed)));
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    private void updateAvatar(String key) {
        api.updateAvatar(new UpdateAvatarRequest(new Media(key, MediaType.IMAGE))).compose(MainScheduler.bindUntilDestroy(this))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean updated) {
                        dismissLoadingDialog();
                        // Reloads the user rather than editing the cached copy, so the avatar
                        // comes from the server.
                        UserManager.getInstance().refresh();
                        ToastUtil.showMessageRes(getActivity(), R.string.avatar_updated);
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        ToastUtil.showMessage(getActivity(), e.getErrorMessage());
                    }
                });
    }
}
