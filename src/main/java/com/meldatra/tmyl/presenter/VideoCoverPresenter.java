/*
 * Compresses a picked cover video, uploads it and saves it as the user's cover, and loads cover
 * lists, the paged video-user list and accost requests for the view. An update takes three steps,
 * each starting only on the previous one's success: fetch an OSS token, upload the file under a
 * per-user key, then send the request with that key to the server. The shared pagerRequest carries
 * paging state across loadVideoList calls. Every outcome goes back through a
 * VideoCoverContract.View callback; network calls other than the upload are bound to the view's
 * lifecycle.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.MainThreadPoster;
import com.hw.videoprocessor.VideoProcessor;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.contract.VideoCoverContract;
import com.meldatra.tmyl.data.VideoCoverModel;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Presenter of video covers: compressing and uploading the user's own cover video, and listing
 * other users' covers.
 */
public class VideoCoverPresenter extends BasePresenter<VideoCoverContract.View, VideoCoverModel> {
    @Override
    protected BaseModel createModel() {
        return new VideoCoverModel();
    }

    /**
     * 2400 * 1000 = 2,400,000, handed to VideoProcessor as the target bitrate of the compressed
     * file.
     */
    private static final int VIDEO_BITRATE = 2400 * 1000;
    /**
     * One request object is reused by every loadVideoList call, so whatever paging state it holds
     * carries over; this class only sets its refresh flag.
     */
    private final PagerRequest pagerRequest = new PagerRequest();
    /**
     * Compresses the chosen video into the cache folder; the compressed file is then ready to
     * upload.
     */
    public void compressVideo(String path) {
        // The view must itself be a Context, such as an Activity, or this cast throws
        // ClassCastException.
        Context context = (Context) getView();
        // The millisecond timestamp gives each compression its own file, so a new run does not
        // overwrite an earlier output.
        File compressed = new File(context.getCacheDir(), "cover_" + System.currentTimeMillis() + ".mp4");
        // process() blocks until compression ends, so it runs inside the emitter; the thread it
        // runs on comes from applyIoSchedulers.
        Observable.create((ObservableEmitter<String> emitter) -> {
            VideoProcessor.processor(context)
                    .input(path)
                    .output(compressed.getAbsolutePath())
                    .bitrate(VIDEO_BITRATE)
                    .progressListener(progress -> MainThreadPoster.getInstance().post(() -> getView().onCompressProgress(progress)))
                    .process();
            // Reached only after process() returns; if it throws, Observable.create routes the
            // exception to onError instead.
            emitter.onNext(compressed.getAbsolutePath());
            emitter.onComplete();
        })
                .compose(MainScheduler.<String>applyIoSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Fires when subscribing, before any compression work, so the view can
                        // show its progress state first.
                        getView().onCompressStart();
                    }

                    @Override
                    public void onNext(String videoPath) {
                        // The same compressed path goes to both callbacks: one reports the
                        // compression, the other marks the file ready to submit.
                        getView().onVideoCompressed(videoPath);
                        getView().onVideoUpdateReady(videoPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is reported through the same upload-error callback
                        // as upload failures.
                        getView().showUploadError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void findVideoCovers(FindVideoCoverRequest request) {
        // The request is sent unchanged; errors go to showError rather than the upload-error
        // callback.
        model.findVideoCovers(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<FindVideoCoversResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FindVideoCoversResponse data) {
                        getView().onFindVideoCoversSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }

    /** Uploads the video to the object store (OssUploader), then saves the cover with its key. */
    public void updateVideoCover(UpdateVideoCoverRequest request) {
        // Gets the object-store credentials first; the upload and the save both depend on this
        // token arriving.
        model.getOssToken()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<OssToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading state is shown here and hidden by no call in this class;
                        // each later step ends at either showUploadError or
                        // onUpdateVideoCoverSuccess.
                        getView().showSubmitLoading();
                    }

                    @Override
                    public void onNext(OssToken ossToken) {
                        upload(request, ossToken);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showUploadError(e.getErrorMessage());
                    }
                });
    }

    private void upload(UpdateVideoCoverRequest request, OssToken ossToken) {
        // Object key from user id and file name, e.g. id 42 and file cover_1700.mp4 give
        // "cover/42/cover_1700.mp4"; getUser() must not be null here.
        String key = "cover/" + UserManager.getInstance().getUser().getId() + "/" + request.getFile().getName();
        OssUploader.upload((Context) getView(), ossToken, request.getFile(), key,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                        // The key is set only after the upload succeeds, so the saved cover always
                        // names an object that was stored.
                        request.setKey(key);
                        saveCover(request);
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                          ServiceException serviceException) {
                        // Prefers the server-side exception and falls back to the client one; if
                        // both are null, the view gets a null message.
                        Exception error = serviceException != null ? serviceException : clientException;
                        getView().showUploadError(error != null ? error.getMessage() : null);
                    }
                });
    }

    /**
     * No onSubscribe override here: the loading state from updateVideoCover is still showing
     * during this last step.
     */
    private void saveCover(UpdateVideoCoverRequest request) {
        model.updateVideoCover(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<UpdateVideoCoverResponse>() {
                    @Override
                    public void onNext(UpdateVideoCoverResponse data) {
                        getView().onUpdateVideoCoverSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showUploadError(e.getErrorMessage());
                    }
                });
    }

    /**
     * The refresh flag is both written into the shared request and passed to showVideoList, so the
     * view knows whether to replace or append the page.
     */
    public void loadVideoList(boolean refresh) {
        pagerRequest.setRefresh(refresh);
        model.getVideoUsers(pagerRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<PageResponse<VideoUserVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PageResponse<VideoUserVO> data) {
                        getView().showVideoList(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showErrorMessage(e.getErrorMessage());
                    }
                });
    }

    /**
     * Any emitted value counts as success; position is echoed back unchanged so the view can
     * update that list item.
     */
    public void accost(AccostRequest request, int position) {
        model.getAccostFemale(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showWaiting();
                    }

                    @Override
                    public void onNext(Boolean data) {
                        getView().onAccostSuccess(position);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
