/*
 * Saves the user's greeting and fetches a random phrase to read out, through the greeting model. A
 * greeting with a local recording path is saved in three steps. First a storage token is fetched,
 * then the file is uploaded under a key built from the user id, the time and the file name, and
 * finally the greeting is saved with that key as its message. A greeting without a local path
 * skips straight to the save. Every step reports failure through onAddMessageFailed, so the view
 * sees one error path whether the token, the upload or the save fails.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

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
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.GreetMessageContract;
import com.meldatra.tmyl.data.GreetMessageModel;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Presenter of the voice greeting screen: saving the greeting, and a random phrase to read out.
 */
public class GreetMessagePresenter extends BasePresenter<GreetMessageContract.View, GreetMessageModel> {
    @Override
    protected BaseModel createModel() {
        return new GreetMessageModel();
    }

    public void addGreetMessage(GreetMessageRequest request) {
        // A voice phrase (a recording's local path) is uploaded first and saved with the stored
        // object's key as its message, as AddPicGreetingDialog does for a picture.
        if (!TextUtils.isEmpty(request.getLocalPath())) {
            // The save only starts from the upload's success callback, so a failed upload never
            // saves a greeting.
            uploadVoice(request);
            return;
        }
        saveGreetMessage(request);
    }

    private void uploadVoice(GreetMessageRequest request) {
        // A storage token is fetched for each upload and is not kept, so each voice greeting asks
        // for its own token.
        model.getOssToken()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<OssToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view is told the add has started here. It is told again when the
                        // save request subscribes.
                        getView().onAddMessageStart();
                    }

                    @Override
                    public void onNext(OssToken token) {
                        File file = new File(request.getLocalPath());
                        // Example: user id 42, time in milliseconds 123 and file "a.aac" give key
                        // "42/123a.aac". The time keeps two uploads of the same file name from
                        // sharing a key.
                        String key = UserManager.getInstance().getUser().getId() + "/" + System.currentTimeMillis() + file.getName();
                        // The view is cast to Context both for the upload and for the error
                        // string, so this path needs a view that is a Context. The object is
                        // stored under "user/" plus the key.
                        OssUploader.upload((Context) getView(), token, file, "user/" + key, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest put, PutObjectResult result) {
                                // The saved message is the key without the "user/" prefix, for
                                // example "42/123a.aac".
                                request.setMessage(key);
                                saveGreetMessage(request);
                            }

                            @Override
                            public void onFailure(PutObjectRequest put, ClientException clientException, ServiceException serviceException) {
                                // The storage errors are not passed on. The view gets a fixed,
                                // localized upload failure text instead.
                                getView().onAddMessageFailed(((Context) getView()).getString(R.string.upload_failed));
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onAddMessageFailed(e.getErrorMessage());
                    }
                });
    }

    /**
     * Saves the request as it stands. For a voice greeting it runs only after the upload has put
     * the key into the message.
     */
    private void saveGreetMessage(GreetMessageRequest request) {
        model.saveGreetMessage(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Boolean result goes to the view as is, and its value is not checked
                        // here.
                        getView().onAddMessageStart();
                    }

                    @Override
                    public void onNext(Boolean data) {
                        getView().onAddMessageSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onAddMessageFailed(e.getErrorMessage());
                    }
                });
    }

    /**
     * Independent of adding a greeting. It has its own start, success and failure callbacks, so
     * fetching a phrase never touches the add flow's state.
     */
    public void changePhrase(ChangePhraseRequest request) {
        model.changePhrase(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<ChangePhraseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onChangePhraseStart();
                    }

                    @Override
                    public void onNext(ChangePhraseResponse data) {
                        getView().onChangePhraseSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onChangePhraseFailed(e.getErrorMessage());
                    }
                });
    }
}
