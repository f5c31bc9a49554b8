/*
 * Loads the task center list and resolves the WeChat app id for the task screen, using
 * TaskCenterModel for the network calls. Both requests bind to the view with
 * MainScheduler.applyBindUntilDestroy, so the view has to be a LifecycleProvider. loadTaskCenter
 * passes the TaskResponse to showTasks or the error to showRewardError. loadWxAppId first reads
 * the id cached in SharedPrefsHelper under WECHAT_APPID and asks the server only when that cache
 * is empty. A fetched id is stored in WxApiHelper before it is handed to the view.
 */
package com.meldatra.tmyl.presenter;

import android.text.TextUtils;

import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.contract.TaskContract;
import com.meldatra.tmyl.data.TaskCenterModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.comm.WxApiHelper;
import io.reactivex.disposables.Disposable;

public class TaskCenterPresenter extends BasePresenter<TaskContract.View2, TaskCenterModel> implements TaskContract.Model {

    @Override
    protected BaseModel createModel() {
        return new TaskCenterModel();
    }

    @Override
    public void loadTaskCenter() {
        this.model.getTaskCenterList()
                .compose(MainScheduler.applyBindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<TaskResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // hideTaskLoading runs on subscription, before the list arrives.
                        getView().hideTaskLoading();
                    }

                    @Override
                    public void onNext(TaskResponse taskResponse) {
                        showTaskList(taskResponse);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showRewardError(ex.getErrorMessage());
                    }

                    void showTaskList(TaskResponse response){
                        getView().showTasks(response);
                    }

                });
    }

    @Override
    public void loadWxAppId() {
        String appId = SharedPrefsHelper.getInstance().getString("WECHAT_APPID", "");
        // TextUtils.isEmpty is true for both null and a zero-length string. Both a missing key,
        // which returns the default, and a stored blank value lead to the server fetch.
        if (TextUtils.isEmpty(appId)) {
            this.model.getWxConfig()
                    .compose(MainScheduler.applyBindUntilDestroy((LifecycleProvider) getView()))
                    .subscribe(new ApiObserver<WxConfigResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            getView().showWithdrawSuccess();
                        }

                        @Override
                        public void onNext(WxConfigResponse response) {
                            handleWxConfig(response);
                        }

                        @Override
                        public void onError(ApiException ex) {

                            getView().showWxConfigError(ex.getErrorMessage());
                        }

                        // Only a non-null response reaches WxApiHelper. The id is forwarded to the
                        // view after it is stored, so WxApiHelper already holds it when the view
                        // reacts.
                        void handleWxConfig(WxConfigResponse response){
                            if (response != null) {
                                WxApiHelper
                                        .getInstance()
                                        .setAppId(response.getAppId());
                            }
                            getView().showBankError(response.getAppId());
                        }

                    });
        }
        // This line runs in both branches, right after the request is started and without waiting
        // for it. When a fetch was needed, the view first receives the cached value and later gets
        // the fetched id from handleWxConfig.
        getView().showBankError(appId);
    }
}
