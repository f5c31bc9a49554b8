/*
 * Changes the current room's cover in three steps: fetch an OSS token from RoomCoverModel, upload
 * the image file to OSS under a key built from the user id and file name, then save that key as
 * the room's cover through editRoomInfo. Each step starts only from the previous step's success,
 * and a failure at any step ends the chain with showError. The upload callback posts back through
 * MainThreadPoster before touching the view or starting the save.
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
import com.meldatra.tmyl.bean.request.EditRoomInfoRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.RoomCoverContract;
import com.meldatra.tmyl.data.RoomCoverModel;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Presenter of the room cover: uploads the chosen image and sets it as the current room's cover.
 */
public class RoomCoverPresenter extends BasePresenter<RoomCoverContract.View, RoomCoverModel> {
    @Override
    protected BaseModel createModel() {
        return new RoomCoverModel();
    }

    /**
     * Only starts the chain; success is reported later by showSaveSuccess once the save step
     * completes.
     */
    public void saveRoomCover(File coverFile) {
        model.getOssToken()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<OssToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OssToken ossToken) {
                        upload(coverFile, ossToken);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Precondition: the view must be a Context, since it is cast for the uploader.
     */
    private void upload(File coverFile, OssToken ossToken) {
        // Example: user id 42 and file cover.jpg give the key room/42/cover.jpg, so two files of
        // the same name from one user map to the same key.
        String key = "room/" + UserManager.getInstance().getUser().getId() + "/" + coverFile.getName();
        OssUploader.upload((Context) getView(), ossToken, coverFile, key,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                        // Posted so the save request and its view callbacks start on the main
                        // thread, whatever thread the upload callback runs on.
                        MainThreadPoster.getInstance().post(() -> saveCover(key));
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                          ServiceException serviceException) {
                        // The service error wins when both are present; if both are null the view
                        // gets a null message.
                        Exception error = serviceException != null ? serviceException : clientException;
                        MainThreadPoster.getInstance().post(() -> getView().showError(error != null ? error.getMessage() : null));
                    }
                });
    }

    private void saveCover(String coverKey) {
        EditRoomInfoRequest request = new EditRoomInfoRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        // The OSS object key, not a full URL, is stored as the cover value.
        request.setCoverUrl(coverKey);
        model.editRoomInfo(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onNext(Object saved) {
                        getView().showSaveSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
