/*
 * Drives anchor verification in two independent parts: compressing a chosen video in the
 * background, and submitting the verification request. Submitting is a chain of three steps, each
 * started from the callback of the one before: an OSS token request, an upload of the local video
 * file with that token, and a final request that carries the uploaded object key instead of the
 * local path. Compression keeps its source and output files in fields so that transcode can reach
 * them from inside the Observable. The view is cast to Fragment to get a Context, and to
 * LifecycleProvider to bind network results to its lifecycle.
 */
package com.meldatra.tmyl.presenter;

import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.MainThreadPoster;
import com.hw.videoprocessor.VideoProcessor;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PersonalSettingContract;
import com.meldatra.tmyl.data.AnchorVerifyModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class AnchorVerifyPresenter extends BasePresenter<PersonalSettingContract.View2, AnchorVerifyModel> implements PersonalSettingContract.Model {

    /**
     * Both files are set by compressVideo before the transcode Observable is subscribed. transcode
     * and onComplete read them, so a second compressVideo call while one is still running repoints
     * both.
     */
    private File sourceFile;
    private File compressedFile;

    @Override
    protected BaseModel createModel() {
        return new AnchorVerifyModel();
    }

    /**
     * Fetches an OSS token first, then uploads the video with it, then submits the request with
     * the uploaded key. The loading indicator shown here is hidden after the final submit
     * succeeds or when the token request fails.
     */
    public void submitVerify(AnchorVerifyRequest anchorVerifyRequest) {
        model.getOssToken()
                .compose(MainScheduler.withLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver() {

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        getView().showNameError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The token is passed straight on, and the loading indicator stays shown
                        // through the upload and the final submit.
                        uploadToOss(anchorVerifyRequest, (OssToken) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }
                });
    }

    public void compressVideo(final String inputPath) {
        sourceFile = new File(inputPath);
        // The output always goes next to the source under a fixed name: /a/b/v.mp4 gives
        // /a/b/compress_v.mp4. An existing file with that name is deleted first so the processor
        // writes a fresh one.
        compressedFile = new File(sourceFile.getParent(), "compress_v.mp4");
        if (compressedFile.exists()) {
            compressedFile.delete();
        }

        // transcode runs when the Observable is subscribed, on the threads set by
        // defaultSchedulers. Unlike the network calls, this chain is not bound to the view's
        // lifecycle.
        Observable
                .create(emitter -> transcode(emitter))
                .compose(MainScheduler.defaultSchedulers())
                .subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This fires as soon as the subscription starts, before any transcoding has
                // happened.
                getView().showSaveSuccess();
            }

            @Override
            public void onNext(Object o) {
                onCompressed((Boolean) o);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view receives the original input path. On completion it receives
                // the compressed file's path instead.
                getView().showPhoneError(inputPath);
            }

            @Override
            public void onComplete() {
                getView().showCodeError(compressedFile.getAbsolutePath());
            }

            void onCompressed(Boolean b) {

            }
        });
    }

    /**
     * The whole transcode runs synchronously at 2,400,000 bits per second (2400 * 1000), then the
     * emitter is completed. An exception thrown by process() leaves create and reaches onError
     * instead.
     */
    private void transcode(ObservableEmitter emitter) throws Exception {
        VideoProcessor.processor(((Fragment) getView()).getActivity())
                .input(sourceFile.getAbsolutePath())
                .output(compressedFile.getAbsolutePath())
                .bitrate(2400 * 1000)
                .progressListener(this::onCompressProgress)
                .process();

        emitter.onComplete();
    }

    private void onCompressProgress(float progress) {
        // Each progress value is reposted through MainThreadPoster, so setProgress on the view is
        // called from the main thread.
        MainThreadPoster.getInstance().post(() -> notifyProgress(progress));
    }

    private void notifyProgress(float progress) {
        getView().setProgress(progress);
    }

    private void uploadToOss(AnchorVerifyRequest anchorVerifyRequest, OssToken ossToken) {
        File video = new File(anchorVerifyRequest.getVideo());
        // The key is the user id plus the file name: user 42 with /x/v.mp4 gives 42/v.mp4. The
        // file is uploaded under user/42/v.mp4, but only 42/v.mp4 is written back into the
        // request.
        String key = UserManager.getInstance().getUser().getId() + "/" + video.getName();
        OssUploader.upload(((Fragment) getView()).getContext(), ossToken, video, "user/" + key, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The local path is replaced by the key, so the request submitted next refers to
                // the uploaded object rather than to the file.
                anchorVerifyRequest.setVideo(key);
                submitVerifyInfo(anchorVerifyRequest);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Only one of the two exceptions is set, depending on where the upload failed
                String message = serviceException != null ? serviceException.getMessage()
                        : clientException != null ? clientException.getMessage() : null;
                // The message is null when neither exception is set.
                getView().showNameError(message);
            }
        });
    }

    private void submitVerifyInfo(AnchorVerifyRequest anchorVerifyRequest) {
        // This is the last step of the chain, and it is the one whose success hides the loading
        // indicator shown in submitVerify.
        model.anchorVerifyStep3(anchorVerifyRequest)
                .compose(MainScheduler.withLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onVerifyInfoSaved((Boolean) o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showNameError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    void onVerifyInfoSaved(Boolean b) {
                        getView().hideLoading();
                    }
                });
    }

}
