/*
 * Manages the user's photo album and several account checks, reporting each step to the view. An
 * upload runs as a chain. It fetches an OSS token, then uploads the chosen images to object
 * storage one at a time and records each stored key in the photos field. Next it adds those keys
 * to the album on the server one request at a time. Finally it saves the album returned for the
 * last key into UserManager. Deleting a photo rebuilds the view's grid from the server's reply and
 * saves it the same way. The other methods load anchor-application and real-person verification
 * data and the user info, and send or verify an SMS code.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.ApplyAnchorResponse;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MediaContract;
import com.meldatra.tmyl.data.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPresenter extends BasePresenter<MediaContract.View, UserSession> implements MediaContract.Presenter {
    /**
     * Keys of images stored in OSS during the current upload. The list is cleared when a token
     * arrives, uploadNext appends to it, and submitPhotos removes keys from the front.
     */
    private List<Media> photos = new ArrayList<>();

    /**
     * Gives the same result as buildMediaList(null): a list holding only the add placeholder.
     */
    public List<MediaChoseBean> buildEmptyMediaList() {
        List<MediaChoseBean> beans = new ArrayList<>();
        MediaChoseBean addBean = new MediaChoseBean();
        addBean.setAddTag(true);
        beans.add(addBean);
        return beans;
    }

    /**
     * Keeps the photos in order and always appends the add placeholder last. For example, two
     * photos give three beans, and only the third has addTag set. A null list yields just the
     * placeholder.
     */
    public List<MediaChoseBean> buildMediaList(List<PhotoVO> photos) {
        List<MediaChoseBean> beans = new ArrayList<>();
        if (photos != null) {
            for (PhotoVO photo : photos) {
                MediaChoseBean bean = new MediaChoseBean(photo.getUrl());
                beans.add(bean);
            }
        }

        MediaChoseBean addBean = new MediaChoseBean();
        addBean.setAddTag(true);
        beans.add(addBean);
        return beans;
    }

    @Override
    protected BaseModel createModel() {
        return new UserSession();
    }

    public void deletePhoto(MediaKeyRequest request) {
        // The view is cast to LifecycleProvider for binding, so the view must implement it.
        model.photosDelete(request).compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {
            @Override
            public void onNext(Object response) {
                handleDeleted((PersonalMediaResponse) response);
            }

            @Override
            public void onError(ApiException exception) {
                getView().onDeleteFailed(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().onDeleteStart();
            }

            public void handleDeleted(PersonalMediaResponse response) {
                // The grid is rebuilt from the albums the server returned, not from the local
                // list, and is shown before the cache is saved.
                getView().showMedia(buildMediaList(response.getAlbums()));
                saveAlbums(response);
            }
        });
    }

    /**
     * Takes no arguments and passes the server's ApplyAnchorResponse to the view unchanged.
     */
    public void loadApplyAnchorVerify() {
        model.getApplyAnchorVerify().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {

            @Override
            public void onNext(Object applyAnchorResponse) {
                handleApplyAnchor((ApplyAnchorResponse) applyAnchorResponse);
            }

            @Override
            public void onError(ApiException exception) {
                getView().onApplyAnchorFailed(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().onApplyAnchorStart();
            }

            public void handleApplyAnchor(ApplyAnchorResponse applyAnchorResponse) {
                getView().onApplyAnchorLoaded(applyAnchorResponse);
            }
        });
    }

    /**
     * Sends the given request and passes the RealPersonVerResponse to the view unchanged.
     */
    public void loadRealPersonVerify(RealPersonRequest realPersonRequest) {
        model.getCheckVer(realPersonRequest).compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {

            @Override
            public void onNext(Object realPersonVerResponse) {
                handleRealPerson((RealPersonVerResponse) realPersonVerResponse);
            }

            @Override
            public void onError(ApiException exception) {
                getView().onRealPersonFailed(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().onRealPersonStart();
            }

            public void handleRealPerson(RealPersonVerResponse realPersonVerResponse) {
                getView().onRealPersonLoaded(realPersonVerResponse);
            }
        });
    }

    /**
     * Replaces the cached user's albums with the server's list and persists the cache. UserManager
     * must already hold user info, because getUserInfo's result is used without a null check.
     */
    private void saveAlbums(PersonalMediaResponse response) {
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        userInfo.setAlbums(response.getAlbums());
        UserManager.getInstance().save();
    }

    /**
     * Has no loading callback. On success the info is stored in UserManager before the view is
     * told, so the view sees the cache already updated.
     */
    public void loadUserInfo() {
        model.getUserInfo().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {

            @Override
            public void onNext(Object response) {
                handleUserInfo((UserInfoBean) response);
            }

            @Override
            public void onError(ApiException exception) {
                getView().onUserInfoFailed(exception.getErrorMessage());
            }

            public void handleUserInfo(UserInfoBean userInfo) {
                UserManager.getInstance().setUserInfo(userInfo);
                getView().onUserInfoLoaded(userInfo);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
        });
    }

    public void sendSmsCode(SmsCodeRequest smsCodeRequest) {
        model.getSmsCode(smsCodeRequest).compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {

            @Override
            public void onNext(Object aBoolean) {
                handleSmsSent((Boolean) aBoolean);
            }

            @Override
            public void onError(ApiException exception) {
                getView().onSmsFailed(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().onSmsStart();
            }

            // The Boolean result is ignored, so any successful emission counts as sent.
            public void handleSmsSent(Boolean result) {
                getView().onSmsSent();
            }
        });
    }

    public void verifySmsCode(VerifySmsCodeRequest request) {
        model.verifySmsCode(request).compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {
            @Override
            public void onNext(Object response) {
                handleVerified((String) response);
            }

            @Override
            public void onError(ApiException exception) {
                getView().onVerifyFailed(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().onVerifyStart();
            }

            // The server's string reply is ignored. The mobile number comes from the request
            // captured by this observer and is stored with updateUserInfo rather than save.
            public void handleVerified(String result) {
                UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setMobile(request.getMobile());
                UserManager.getInstance().updateUserInfo(userInfo);
                getView().onVerifySuccess();
            }
        });
    }

    /**
     * Keeps the caller's list. The working copy that uploads remove entries from is made later, in
     * handleToken.
     */
    public void uploadPhotos(List<MediaChoseBean> media) {
        final List<MediaChoseBean> beans = media;
        model.getOssToken().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {

            @Override
            public void onNext(Object ossToken) {
                handleToken((OssToken) ossToken);
            }

            @Override
            public void onError(ApiException exception) {
                getView().onSubmitFailed(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().onSubmitStart();
            }

            public void handleToken(OssToken ossToken) {
                // Clears keys left from any earlier upload, then copies the list so uploadNext can
                // remove entries without changing the caller's list.
                photos.clear();
                List<MediaChoseBean> seq = new ArrayList<>();
                seq.addAll(beans);
                uploadNext(ossToken, seq);
            }
        });
    }

    // Uploads the queued images one by one, skipping the "add" placeholder, then submits.
    private void uploadNext(final OssToken token, final List<MediaChoseBean> pending) {
        // The recursion ends here once every entry has been uploaded or skipped, and the stored
        // keys are then submitted.
        if (pending.size() == 0) {
            submitPhotos();
            return;
        }
        // The placeholder has no image to upload, so it is dropped. For example, with [a, b, add],
        // a and b upload, the add entry is removed, the list becomes empty, and submitPhotos runs.
        if (pending.get(0).isAddTag()) {
            pending.remove(0);
            uploadNext(token, pending);
            return;
        }

        File file = new File(pending.get(0).getImagePath());
        // The key is the user id, a slash and the file name. For example, user 42 uploading
        // /sdcard/x.jpg gets fileKey 42/x.jpg, stored at user/42/x.jpg. Only fileKey is later sent
        // to the server.
        final String fileKey = UserManager.getInstance().getUserInfo().getId() + "/" + file.getName();
        String objectKey = "user/" + fileKey;
        OssUploader.upload(getContext(), token, file, objectKey, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The next upload starts only from this callback, so images go one at a time in
                // list order. The head of the list is removed only after it succeeds.
                photos.add(new Media(fileKey, MediaType.IMAGE));
                pending.remove(0);
                uploadNext(token, pending);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException exception, ServiceException serviceException) {
                // Prefers the service exception's message, then the client exception's, and gives
                // null if both are absent. The chain stops here, so later images are not uploaded
                // and nothing is submitted.
                String message = serviceException != null ? serviceException.getMessage()
                        : (exception != null ? exception.getMessage() : null);
                getView().onSubmitFailed(message);
            }
        });
    }

    private void submitPhotos() {
        // Sends the first remaining key; the others follow one by one after each response.
        if (photos.isEmpty()) {
            // Reached when no image was uploaded, for example when the list held only the add
            // placeholder. The view gets a failure with a null message.
            getView().onSubmitFailed(null);
            return;
        }
        MediaKeyRequest request = new MediaKeyRequest(photos.get(0).getKey());
        model.photosAdd(request).compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {
            @Override
            public void onNext(Object response) {
                handleSubmitted((PersonalMediaResponse) response);
            }

            @Override
            public void onError(ApiException exception) {
                getView().onSubmitFailed(exception.getErrorMessage());
            }

            public void handleSubmitted(PersonalMediaResponse response) {
                // The head is removed only after a successful response. On error the remaining
                // keys stay in photos until the next token clears them.
                photos.remove(0);
                if (!photos.isEmpty()) {
                    submitPhotos();
                    return;
                }
                // Only the reply to the last key is shown as success and saved. Earlier replies
                // serve only to trigger the next request.
                getView().onSubmitSuccess();
                saveAlbums(response);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
        });
    }
}
