/*
 * Builds and submits a user report with optional screenshots. submitReport first fetches an upload
 * token. uploadScreenShots then works through a copy of the chosen media one item at a time,
 * skipping the add-placeholder entry, uploading each image and recording its storage name. When
 * the copy is empty, the collected names are set on the request and sendReport posts it. The
 * screenShot list holds the state of one submission and is cleared when each new token arrives. A
 * failure in the token fetch, an upload or the report call ends the chain and sends the message to
 * reportError.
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
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.other.ReportReasonBean;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.ReportReason;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.ReportContract;
import com.meldatra.tmyl.data.ReportModel;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportPresenter extends BasePresenter<ReportContract.View2, ReportModel> implements ReportContract.Model {

    /**
     * Storage names of the screenshots uploaded so far in the current submission, in upload order.
     */
    private List<String> screenShot;

    public ReportPresenter() {
        this.screenShot = new ArrayList<>();
    }

    @Override
    protected BaseModel createModel() {
        return new ReportModel();
    }

    /**
     * Builds a fresh list of five reasons on each call, in a fixed order.
     */
    public List<ReportReasonBean> getReportReasons() {
        List<ReportReasonBean> reasonBeans = new ArrayList<>();
        reasonBeans.add(new ReportReasonBean(ReportReason.INDUCED_MONEY));
        reasonBeans.add(new ReportReasonBean(ReportReason.SHUNT));
        reasonBeans.add(new ReportReasonBean(ReportReason.PORN));
        reasonBeans.add(new ReportReasonBean(ReportReason.INDUCED_PORN));
        reasonBeans.add(new ReportReasonBean(ReportReason.VIOLENCE));
        return reasonBeans;
    }

    /**
     * The media grid starts with a single entry whose add tag is set; uploadScreenShots skips
     * entries like this one.
     */
    public List<MediaChoseBean> getMediaChoices() {
        List<MediaChoseBean> list = new ArrayList<>();
        MediaChoseBean userInfoChoseBean = new MediaChoseBean();
        userInfoChoseBean.setAddTag(true);
        list.add(userInfoChoseBean);
        return list;
    }

    public void submitReport(ReportRequest reportRequest, List<MediaChoseBean> medias) {
        model.getOssToken()
                .compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<OssToken>() {
                    @Override
                    public void onError(ApiException apiException) {
                        getView().reportError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposableObserver) {
                        // Called once per submission as the token request starts.
                        getView().showEmptyState();
                    }

                    @Override
                    public void onNext(OssToken response) {
                        // Cleared here so that names from an earlier submission are not sent
                        // again.
                        screenShot.clear();
                        // The copy is consumed by uploadScreenShots, which removes items as it
                        // goes, and the caller's list is left untouched.
                        List<MediaChoseBean> mediaChoices = new ArrayList<>();
                        mediaChoices.addAll(medias);
                        uploadScreenShots(reportRequest, response, mediaChoices);
                    }
                });
    }

    // Uploads the screenshots one at a time, then sends the report
    private void uploadScreenShots(ReportRequest request, OssToken ossToken, List<MediaChoseBean> mediaChoices) {
        // Base case: once nothing is left, the names collected so far go on the request. An empty
        // list, or one holding only the placeholder, sends the report with an empty screenshot
        // list.
        if (mediaChoices.size() == 0) {
            request.setScreenShot(screenShot);
            sendReport(request);
            return;
        }
        MediaChoseBean mediaChose = mediaChoices.get(0);
        // A placeholder entry has no image, so it is dropped without an upload.
        if (mediaChose.isAddTag()) {
            mediaChoices.remove(0);
            uploadScreenShots(request, ossToken, mediaChoices);
            return;
        }
        File imge = new File(mediaChoices.get(0).getImagePath());
        // A logged-in user is required here, because its id is read directly. For user 42 and
        // image shot.png, the recorded name is 42/shot.png and the storage key is
        // user/42/shot.png.
        String ossImgName = "" + UserManager.getInstance().getUser().getId() + "/" + imge.getName();
        String ossPath = "user/" + ossImgName;
        OssUploader.upload((Context) getView(), ossToken, imge, ossPath,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                        // The next upload starts only from this callback, so uploads run one after
                        // another and the names keep the order of the list.
                        screenShot.add(ossImgName);
                        mediaChoices.remove(0);
                        uploadScreenShots(request, ossToken, mediaChoices);
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                          ServiceException serviceException) {
                        // Only one of the two exceptions is set, depending on where the upload failed
                        Exception error = serviceException != null ? serviceException : clientException;
                        // The chain stops at the first failed upload. Names already recorded stay
                        // in screenShot until the next submitReport clears them.
                        getView().reportError(error != null ? error.getMessage() : null);
                    }
                });
    }

    /**
     * The Boolean result is not looked at; any successful response counts as done.
     */
    private void sendReport(ReportRequest request) {
        model.report(request).compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onError(ApiException apiException) {
                        getView().reportError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposableObserver) {

                    }

                    @Override
                    public void onNext(Boolean response) {
                        // hideEmptyState is the only success signal the view receives.
                        getView().hideEmptyState();
                    }
                });
    }
}
