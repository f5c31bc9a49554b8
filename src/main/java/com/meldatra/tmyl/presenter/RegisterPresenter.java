/*
 * Drives the registration screen: it supplies the age choices, asks the server for a random
 * nickname for a gender, and submits the registration form. Submitting is a chain. When an avatar
 * file is given, an upload token is fetched without login, the file is uploaded to object storage,
 * the stored path is written into the request, and only then is the registration saved. Without a
 * file the save runs at once. The returned user is stored through UserManager, unless the response
 * asks for face verification, in which case the view gets the verification data together with the
 * user.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.FaceVerifyContract;
import com.meldatra.tmyl.contract.RegisterContract;
import com.meldatra.tmyl.data.NicknameRegisterModel;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView, NicknameRegisterModel> implements
        FaceVerifyContract.Model {

    /**
     * Age strings offered as choices; the list starts empty and only fillAges adds to it.
     */
    private List<String> ages;

    public RegisterPresenter() {
        ages = new ArrayList<>();
    }

    @Override
    protected BaseModel createModel() {
        return new NicknameRegisterModel();
    }

    /**
     * Appends 18 through 75, which is 58 entries because the bound 76 is excluded. Calling it a
     * second time appends the whole range again.
     */
    public void fillAges() {
        for (int i = 18; i < 76; i++) {
            ages.add(i + "");
        }
    }

    /**
     * Returns the list itself rather than a copy, so changes made by the caller show up here as
     * well.
     */
    public List<String> getAges() {
        return ages;
    }

    /**
     * Requests a nickname for the given gender with a loading state and passes either the bean to
     * onRandomNickName or the message to onError.
     */
    public void getRandomNickName(Gender gender) {
        model.getRandomNickName(gender)
                .compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<RandomNickNameBean>() {
                    @Override
                    public void onError(ApiException apiException) {
                        getView().onError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onNext(RandomNickNameBean response) {
                        getView().onRandomNickName(response);
                    }

                    @Override
                    public void onSubscribe(Disposable disposableObserver) {

                    }
                });
    }

    /**
     * file may be null, which means no avatar. When an upload succeeds, request is changed in
     * place before it is saved.
     */
    public void saveRegister(SaveRegRequest request, File file) {
        if (file != null) {
            // Upload credentials come first, because the upload below cannot start until this
            // token has arrived.
            model.getOssTokenNoLogin().compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                    .subscribe(new ApiObserver<OssToken>() {
                        @Override
                        public void onError(ApiException apiException) {
                            getView().onSubmitError(apiException.getErrorMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable disposableObserver) {
                            getView().showLoading();
                        }

                        @Override
                        public void onNext(OssToken ossToken) {
                            // For a file a.jpg, avatarPath is regAvatar/a.jpg and ossPath is
                            // user/regAvatar/a.jpg. The request stores the shorter path, and the
                            // storage key adds the user/ prefix.
                            String avatarPath = "regAvatar/" + file.getName();
                            String ossPath = "user/" + avatarPath;
                            // The upload uses the current activity from AppManager as its context
                            // and reports back through the callback below, outside the Rx chain.
                            OssUploader.upload(AppManager.getInstance().currentActivity(), ossToken, file, ossPath,
                                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                        @Override
                                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                                            // The save starts only from here, so a failed upload
                                            // never sends the form.
                                            request.setAvatar(new Media(avatarPath, MediaType.IMAGE));
                                            doSaveRegister(request);
                                        }

                                        @Override
                                        public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                                ServiceException serviceException) {
                                            // Only one of the two exceptions is set, depending on where the upload failed
                                            Exception error = serviceException != null ? serviceException : clientException;
                                            // If neither exception is set, a null message is
                                            // passed to the view.
                                            getView().onSubmitError(error != null ? error.getMessage() : null);
                                        }
                                    });
                        }
                    });
        } else {
            // No avatar file: the request is saved as it is, with whatever avatar it already
            // holds.
            doSaveRegister(request);
        }
    }

    /**
     * The shared last step of both paths in saveRegister.
     */
    private void doSaveRegister(SaveRegRequest request) {
        model.saveReg(request)
                .compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<UserInfoBean>() {
                    @Override
                    public void onError(ApiException apiException) {
                        getView().onSubmitError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposableObserver) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(UserInfoBean response) {
                        // Face verification counts as needed only when the nested response exists
                        // and its flag is set. In that case the user is not stored yet and
                        // onSubmitSuccess is not called.
                        if (response.getFaceVerifyResponse() != null && response.getFaceVerifyResponse().isNeedFaceVer()) {
                            getView().showFaceVerifyResult(response.getFaceVerifyResponse(), response);
                        } else {
                            // The user is stored before onSubmitSuccess, so the view can already
                            // read it from UserManager when it reacts.
                            UserManager.getInstance().saveUser(response);
                            getView().onSubmitSuccess();
                        }
                    }
                });
    }
}
