/*
 * Publishes a moment with optional media. publishMoment signals the start, then either sends at
 * once when there is no media, or fetches one upload token and calls upload. upload sends files
 * one at a time, starting the next from each success callback; the uploaded list is the progress
 * state, and its size is the index of the next file. When every file is up, send posts the text,
 * the storage keys and the topic. A failure of the token, of any upload or of the send ends in
 * showSubmitError.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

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
import com.comm.lib.util.MainThreadPoster;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.TaskStatusContract;
import com.meldatra.tmyl.data.MomentModel;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a moment: uploads the chosen files one by one with one upload token, then sends the
 * text, the uploaded keys and the topic.
 */
public class PublishMomentPresenter extends BasePresenter<TaskStatusContract.View2, MomentModel> {
    @Override
    protected BaseModel createModel() {
        return new MomentModel();
    }

    /** The medias carry the local file path as their key until they are uploaded. */
    public void publishMoment(String content, List<Media> localMedias, String topicId) {
        getView().showSubmitStart();
        // With no media, no token is fetched and the empty list itself goes into the request.
        // localMedias must not be null.
        if (localMedias.isEmpty()) {
            send(new PublishMomentRequest(content, localMedias, topicId));
            return;
        }
        model.getOssToken()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<OssToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OssToken ossToken) {
                        upload(ossToken, localMedias, new ArrayList<>(), content, topicId);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showSubmitError(e.getErrorMessage());
                    }
                });
    }

    private void upload(OssToken ossToken, List<Media> localMedias, List<Media> uploaded, String content, String topicId) {
        // Example with three medias: sizes 0, 1 and 2 pick files 0, 1 and 2, and after the third
        // success the size is 3 and send runs. The send is posted through MainThreadPoster because
        // this point is reached from inside an upload callback.
        if (uploaded.size() == localMedias.size()) {
            MainThreadPoster.getInstance().post(() -> send(new PublishMomentRequest(content, uploaded, topicId)));
            return;
        }
        Media media = localMedias.get(uploaded.size());
        File file = new File(media.getKey());
        // The object key is "moment/" plus the user id plus the file's own name, so the directory
        // part of the local path is dropped.
        String key = "moment/" + UserManager.getInstance().getUser().getId() + "/" + file.getName();
        // The view is cast to Context, so only a view that is a Context can publish with media;
        // any other view throws ClassCastException here.
        OssUploader.upload((Context) getView(), ossToken, file, key,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                        // Keeps the media type, replaces the local path with the storage key, then
                        // recurses to the next file.
                        uploaded.add(new Media(key, media.getMediaType()));
                        upload(ossToken, localMedias, uploaded, content, topicId);
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                          ServiceException serviceException) {
                        // The service error takes precedence over the client error; when both are
                        // null, the view gets a null message. A failed file stops the chain, so
                        // later files are never uploaded and nothing is sent.
                        Exception error = serviceException != null ? serviceException : clientException;
                        MainThreadPoster.getInstance().post(() -> getView().showSubmitError(error != null ? error.getMessage() : null));
                    }
                });
    }

    private void send(PublishMomentRequest request) {
        model.publishMoment(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean published) {
                        getView().showSubmitSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showSubmitError(e.getErrorMessage());
                    }
                });
    }
}
